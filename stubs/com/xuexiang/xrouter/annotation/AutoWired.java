package com.xuexiang.xrouter.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for XRouter's AutoWired: marks a field that the target's generated (here checked-in)
 * {@code $$XRouter$$AutoWired} class fills from the intent, run by XRouter.inject (not the
 * library's code).
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.CLASS)
public @interface AutoWired {
}
