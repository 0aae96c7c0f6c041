package com.xuexiang.xaop.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for XAOP's SingleClick: marks a click handler that should ignore a repeat click
 * within value() milliseconds. In XAOP an AspectJ aspect does that and needs weaving at build
 * time, which is not done here, so this annotation by itself changes nothing (not the library's
 * code).
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface SingleClick {

    /**
     * The interval, in milliseconds, within which a second click is ignored.
     */
    long value() default 1000;
}
