@file:JvmName("TextUtils2")

package com.dravilor.common.text

import android.text.TextUtils

/** Extensions for [TextUtils]. */

/** Returns true if the specified [CharSequence] is null or empty string. */
inline val CharSequence?.isNullOrEmpty: Boolean get() = TextUtils.isEmpty(this)

/** Returns true if the specified [CharSequence] is not null or empty string. */
inline val CharSequence?.isNotNullOrEmpty: Boolean get() = !TextUtils.isEmpty(this)

/**
 * Returns true if the string is composed entirely of characters that are defined in the Unicode
 * specification and are printable.
 */
inline val CharSequence.isGraphic: Boolean get() = TextUtils.isGraphic(this)

/**
 * Returns true if the string is composed of only digits.
 *
 * Note: If the string is empty, the method will return `true`.
 */
inline val CharSequence.isDigitsOnly: Boolean get() = TextUtils.isDigitsOnly(this)
