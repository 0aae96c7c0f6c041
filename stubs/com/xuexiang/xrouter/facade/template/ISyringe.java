package com.xuexiang.xrouter.facade.template;

/**
 * Stand-in for XRouter's ISyringe: the contract of the generated
 * {@code <Target>$$XRouter$$AutoWired} classes that fill a target's @AutoWired fields (not the
 * library's code).
 */
public interface ISyringe {

    /**
     * Fills the target's @AutoWired fields.
     */
    void inject(Object target);
}
