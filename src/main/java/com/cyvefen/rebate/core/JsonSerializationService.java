package com.cyvefen.rebate.core;

import com.google.gson.Gson;
import com.xuexiang.xrouter.facade.service.SerializationService;

import java.lang.reflect.Type;

/**
 * Turns page arguments into JSON and back, with Gson. XRouter finds it through
 * META-INF/services.
 */
public class JsonSerializationService implements SerializationService {

    private final Gson mGson = new Gson();

    @Override
    public String object2Json(Object instance) {
        return mGson.toJson(instance);
    }

    @Override
    public <T> T parseObject(String input, Type clazz) {
        return mGson.fromJson(input, clazz);
    }
}
