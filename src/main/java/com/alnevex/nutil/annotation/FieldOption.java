/*
 * Declares a runtime field annotation that carries a type byte, an order number, an enabled flag
 * and a label, with defaults of -1, 0, false and an empty string.
 */
package com.alnevex.nutil.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface FieldOption {


    byte type() default -1;
    int order() default 0;
    boolean enabled() default false;
    String label() default "";
}
