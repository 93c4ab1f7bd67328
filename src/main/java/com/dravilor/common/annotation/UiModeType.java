/*
 * Source-only marker annotation with no members, itself flagged for lint as needing API level 20.
 */
package com.dravilor.common.annotation;

import android.annotation.TargetApi;
import android.support.annotation.RequiresApi;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@TargetApi(20)
@RequiresApi(20)
public @interface UiModeType {
}
