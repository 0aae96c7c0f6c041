package com.xuexiang.xrouter.launcher;

import android.util.Log;

import com.xuexiang.xrouter.facade.template.ISyringe;

import java.util.Iterator;
import java.util.Map;
import java.util.ServiceLoader;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for XRouter's launcher: service look-up through java.util.ServiceLoader (the app lists
 * its implementation in META-INF/services/<interface name>) and @AutoWired injection through the
 * target's {@code $$XRouter$$AutoWired} class (not the library's code; no page routing).
 */
public final class XRouter {

    private static final String TAG = "XRouter";
    private static final String SYRINGE_SUFFIX = "$$XRouter$$AutoWired";
    private static final XRouter INSTANCE = new XRouter();

    private final Map<Class<?>, Object> mServices = new ConcurrentHashMap<>();

    private XRouter() {
    }

    public static XRouter getInstance() {
        return INSTANCE;
    }

    /**
     * The app's implementation of this service interface: the first one ServiceLoader finds,
     * made once and then reused; null when none is registered.
     */
    public <T> T navigation(Class<T> service) {
        Object cached = mServices.get(service);
        if (cached == null) {
            Iterator<T> it = ServiceLoader.load(service, service.getClassLoader()).iterator();
            if (!it.hasNext()) {
                Log.w(TAG, "no implementation registered for " + service.getName());
                return null;
            }
            cached = mServices.computeIfAbsent(service, key -> it.next());
        }
        return service.cast(cached);
    }

    /**
     * Fills the target's @AutoWired fields by running its {@code <class name>$$XRouter$$AutoWired}
     * class; a target without one is left as it is.
     */
    public void inject(Object target) {
        String name = target.getClass().getName() + SYRINGE_SUFFIX;
        ISyringe syringe;
        try {
            Class<?> clazz = Class.forName(name, true, target.getClass().getClassLoader());
            syringe = (ISyringe) clazz.getDeclaredConstructor().newInstance();
        } catch (ClassNotFoundException e) {
            Log.w(TAG, "no " + name + ", nothing injected");
            return;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + name, e);
        }
        syringe.inject(target);
    }
}
