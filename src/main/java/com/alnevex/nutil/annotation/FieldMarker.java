/*
 * Declares a field annotation with no elements, kept at runtime so reflection can detect which
 * fields carry it.
 */
package com.alnevex.nutil.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface FieldMarker {
    
}
