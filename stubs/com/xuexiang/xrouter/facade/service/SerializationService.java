package com.xuexiang.xrouter.facade.service;

import java.lang.reflect.Type;

/**
 * Stand-in for XRouter's SerializationService: turns objects into JSON and back; the app
 * supplies the implementation (found by XRouter.navigation) (not the library's code).
 */
public interface SerializationService {

    /**
     * The object as a JSON string.
     */
    String object2Json(Object instance);

    /**
     * Reads a JSON string as an object of this type.
     */
    <T> T parseObject(String input, Type clazz);
}
