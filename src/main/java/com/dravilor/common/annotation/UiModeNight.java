/*
 * Marker annotation with no members, visible to source tools only.
 */
package com.dravilor.common.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface UiModeNight {
}
