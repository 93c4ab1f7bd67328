/*
 * Exposes Kotlin extension properties and functions that read screen size, screen aspect, layout
 * direction, input devices, navigation, orientation and UI mode out of an Android Configuration.
 * Each query is defined once on Configuration. Resources forwards to its configuration, and
 * Context and both Fragment types forward to their resources, so every receiver gives the same
 * answer for the same configuration. Packed fields such as screenLayout and uiMode are masked with
 * the platform mask before being compared. No state is kept, and every member is inline, so the
 * forwarding adds no call at runtime.
 */
package com.dravilor.common.content

import android.app.Fragment
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.support.v4.text.TextUtilsCompat
import android.view.View

/*
 * [Configuration.SCREENLAYOUT_SIZE_MASK]
 * extensions
 */

inline val Configuration.screenSize: Int get() = screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
/**
 * Pure forwarding: each of these receivers reaches the Configuration version through resources or
 * configuration, so any change to the masking belongs only in the Configuration property above.
 */
inline val Resources.screenSize: Int get() = configuration.screenSize
inline val Context.screenSize: Int get() = resources.screenSize
inline val Fragment.screenSize: Int get() = resources.screenSize
inline val android.support.v4.app.Fragment.screenSize: Int get() = resources.screenSize

/**
 * Relies on the platform size constants being ordered (SMALL=1, NORMAL=2, LARGE=3, XLARGE=4), so a
 * LARGE screen (3) checked against NORMAL (2) gives true. UNDEFINED is 0, and without the explicit
 * check an undefined size would pass when size is 0; with the check it gives false for any size.
 */
inline fun Configuration.isScreenSizeAtLeast(size: Int) = screenSize.let { ssize ->
    ssize != Configuration.SCREENLAYOUT_SIZE_UNDEFINED && ssize >= size
}

inline fun Resources.isScreenSizeAtLeast(size: Int) = configuration.isScreenSizeAtLeast(size)
inline fun Context.isScreenSizeAtLeast(size: Int) = resources.isScreenSizeAtLeast(size)
inline fun Fragment.isScreenSizeAtLeast(size: Int) = resources.isScreenSizeAtLeast(size)
inline fun android.support.v4.app.Fragment.isScreenSizeAtLeast(size: Int) = resources.isScreenSizeAtLeast(size)

/**
 * Only LONG_YES counts, so LONG_NO and LONG_UNDEFINED both give false.
 */
inline val Configuration.isScreenLong: Boolean
    get() {
        val screenLayout = screenLayout
        // Kotlin's infix "and" binds tighter than "==", so this reads as (screenLayout and mask) ==
        // LONG_YES.
        return (screenLayout and Configuration.SCREENLAYOUT_LONG_MASK == Configuration.SCREENLAYOUT_LONG_YES)
    }

inline val Resources.isScreenLong: Boolean get() = configuration.isScreenLong
inline val Context.isScreenLong: Boolean get() = resources.isScreenLong
inline val Fragment.isScreenLong: Boolean get() = resources.isScreenLong
inline val android.support.v4.app.Fragment.isScreenLong: Boolean get() = resources.isScreenLong

/*
 * [Configuration.SCREENLAYOUT_LAYOUTDIR_MASK]
 * extensions
 */

inline val Configuration.isRtl: Boolean
    get() {
        // As with isScreenLong, "and" binds tighter than "==", so the masking happens before the
        // comparison.
        val function: (Configuration) -> Boolean = { c ->
            c.screenLayout and Configuration.SCREENLAYOUT_LAYOUTDIR_MASK == Configuration.SCREENLAYOUT_LAYOUTDIR_RTL
        }
        // The layout direction bits in screenLayout exist from API 17 on. Below that, the
        // direction is derived from the configuration's locale instead.
        val fallback: (Configuration) -> Boolean = {
            TextUtilsCompat.getLayoutDirectionFromLocale(it.locale) == View.LAYOUT_DIRECTION_RTL
        }
        // Both lambdas are created on every read, but only the one matching the running API level
        // is invoked.
        return if (Build.VERSION.SDK_INT >= 17) function(this) else fallback(this)
    }

inline val Resources.isRtl: Boolean get() = configuration.isRtl
inline val Context.isRtl: Boolean get() = resources.isRtl
inline val Fragment.isRtl: Boolean get() = resources.isRtl
inline val android.support.v4.app.Fragment.isRtl: Boolean get() = resources.isRtl

/*
 * touchscreen
 */

@get:JvmName("hasTouchscreen")
inline val Configuration.hasTouchscreen: Boolean get() = touchscreen == Configuration.TOUCHSCREEN_FINGER
/**
 * JvmName renames the generated getters from getHasTouchscreen to hasTouchscreen for Java callers.
 * The overloads share that JVM name because each takes a different receiver type as its parameter.
 * Only TOUCHSCREEN_FINGER counts, so stylus, no-touch and undefined give false.
 */
@get:JvmName("hasTouchscreen")
inline val Resources.hasTouchscreen: Boolean get() = configuration.hasTouchscreen
@get:JvmName("hasTouchscreen")
inline val Context.hasTouchscreen: Boolean get() = resources.hasTouchscreen
@get:JvmName("hasTouchscreen")
inline val Fragment.hasTouchscreen: Boolean get() = resources.hasTouchscreen
@get:JvmName("hasTouchscreen")
inline val android.support.v4.app.Fragment.hasTouchscreen: Boolean get() = resources.hasTouchscreen

/**
 * Only a QWERTY keyboard counts, so a 12-key keyboard, no keys or undefined give false.
 */
@get:JvmName("hasKeyboard")
inline val Configuration.hasKeyboard: Boolean get() = keyboard == Configuration.KEYBOARD_QWERTY
@get:JvmName("hasKeyboard")
inline val Resources.hasKeyboard: Boolean get() = configuration.hasKeyboard
@get:JvmName("hasKeyboard")
inline val Context.hasKeyboard: Boolean get() = resources.hasKeyboard
@get:JvmName("hasKeyboard")
inline val Fragment.hasKeyboard: Boolean get() = resources.hasKeyboard
@get:JvmName("hasKeyboard")
inline val android.support.v4.app.Fragment.hasKeyboard: Boolean get() = resources.hasKeyboard

/**
 * Only KEYBOARDHIDDEN_YES gives true, so NO and UNDEFINED both read as not hidden.
 */
inline val Configuration.isKeyboardHidden: Boolean get() = keyboardHidden == Configuration.KEYBOARDHIDDEN_YES
inline val Resources.isKeyboardHidden: Boolean get() = configuration.isKeyboardHidden
inline val Context.isKeyboardHidden: Boolean get() = resources.isKeyboardHidden
inline val Fragment.isKeyboardHidden: Boolean get() = resources.isKeyboardHidden
inline val android.support.v4.app.Fragment.isKeyboardHidden: Boolean get() = resources.isKeyboardHidden

/**
 * Reads the separate hardKeyboardHidden field, which can differ from keyboardHidden. Only
 * HARDKEYBOARDHIDDEN_YES gives true.
 */
inline val Configuration.isHardKeyboardHidden: Boolean get() = hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_YES
inline val Resources.isHardKeyboardHidden: Boolean get() = configuration.isHardKeyboardHidden
inline val Context.isHardKeyboardHidden: Boolean get() = resources.isHardKeyboardHidden
inline val Fragment.isHardKeyboardHidden: Boolean get() = resources.isHardKeyboardHidden

inline val android.support.v4.app.Fragment.isHardKeyboardHidden: Boolean get() = resources.isHardKeyboardHidden

/*
 * navigation
 */

@get:JvmName("hasNavigation")
inline val Configuration.hasNavigation: Boolean
    get() = navigation != Configuration.NAVIGATION_UNDEFINED && navigation != Configuration.NAVIGATION_NONAV

/**
 * True for any real navigation device (dpad, trackball or wheel), and false when the value is
 * undefined or NONAV.
 */
@get:JvmName("hasNavigation")
inline val Resources.hasNavigation: Boolean get() = configuration.hasNavigation
@get:JvmName("hasNavigation")
inline val Context.hasNavigation: Boolean get() = resources.hasNavigation
@get:JvmName("hasNavigation")
inline val Fragment.hasNavigation: Boolean get() = resources.hasNavigation
@get:JvmName("hasNavigation")
inline val android.support.v4.app.Fragment.hasNavigation: Boolean get() = resources.hasNavigation

/**
 * Only NAVIGATIONHIDDEN_YES gives true, so NO and UNDEFINED read as not hidden.
 */
inline val Configuration.isNavigationHidden: Boolean get() = navigationHidden == Configuration.NAVIGATIONHIDDEN_YES
inline val Resources.isNavigationHidden: Boolean get() = configuration.isNavigationHidden
inline val Context.isNavigationHidden: Boolean get() = resources.isNavigationHidden
inline val Fragment.isNavigationHidden: Boolean get() = resources.isNavigationHidden
inline val android.support.v4.app.Fragment.isNavigationHidden: Boolean get() = resources.isNavigationHidden

/*
 * orientation
 */

inline val Configuration.isLandscape: Boolean get() = orientation == Configuration.ORIENTATION_LANDSCAPE
/**
 * Portrait, square and undefined orientations all give false.
 */
inline val Resources.isLandscape: Boolean get() = configuration.isLandscape
inline val Context.isLandscape: Boolean get() = resources.isLandscape
inline val Fragment.isLandscape: Boolean get() = resources.isLandscape
inline val android.support.v4.app.Fragment.isLandscape: Boolean get() = resources.isLandscape

/*
 * [Configuration.UI_MODE_TYPE_MASK]
 * extensions
 */

inline val Configuration.typeMode: Int get() = uiMode and Configuration.UI_MODE_TYPE_MASK
/**
 * The type bits are masked out of uiMode first, so the night bits sharing that field do not affect
 * the result. A television, car or watch type gives false.
 */
inline val Configuration.isTypeModeNormal: Boolean get() = typeMode == Configuration.UI_MODE_TYPE_NORMAL
inline val Resources.typeMode: Int get() = configuration.typeMode
inline val Resources.isTypeModeNormal: Boolean get() = configuration.isTypeModeNormal
inline val Context.typeMode: Int get() = resources.typeMode
inline val Context.isTypeModeNormal: Boolean get() = resources.isTypeModeNormal
inline val Fragment.typeMode: Int get() = resources.typeMode
inline val Fragment.isTypeModeNormal: Boolean get() = resources.isTypeModeNormal
inline val android.support.v4.app.Fragment.typeMode: Int get() = resources.typeMode
inline val android.support.v4.app.Fragment.isTypeModeNormal: Boolean get() = resources.isTypeModeNormal

/*
 * [Configuration.UI_MODE_NIGHT_MASK]
 * extensions
 */

inline val Configuration.nightMode: Int get() = uiMode and Configuration.UI_MODE_NIGHT_MASK
/**
 * With uiMode = TYPE_NORMAL (0x01) or NIGHT_YES (0x20) = 0x21, masking with UI_MODE_NIGHT_MASK
 * (0x30) leaves 0x20, so the result is true. NIGHT_NO and NIGHT_UNDEFINED give false.
 */
inline val Configuration.isNightMode: Boolean get() = nightMode == Configuration.UI_MODE_NIGHT_YES
inline val Resources.nightMode: Int get() = configuration.nightMode
inline val Resources.isNightMode: Boolean get() = configuration.isNightMode
inline val Context.nightMode: Int get() = resources.nightMode
inline val Context.isNightMode: Boolean get() = resources.isNightMode
inline val Fragment.nightMode: Int get() = resources.nightMode
inline val Fragment.isNightMode: Boolean get() = resources.isNightMode
inline val android.support.v4.app.Fragment.nightMode: Int get() = resources.nightMode
inline val android.support.v4.app.Fragment.isNightMode: Boolean get() = resources.isNightMode
