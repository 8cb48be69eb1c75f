/*
 * Only post(event, tag) exists here; AndroidEventBus also has an untagged post and sticky events.
 */
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for AndroidEventBus's EventBus. register collects the object's @Subscriber methods
 * (private ones and those of its own superclasses included); post(event, tag) calls each
 * registered method whose tag equals the given tag and whose parameter type accepts the event.
 */
public class EventBus {
    private static final EventBus DEFAULT = new EventBus();

    /**
     * Subscribers are held strongly here until unregister, where AndroidEventBus keeps only weak
     * references to them.
     */
    private final Map<Object, List<Method>> mSubscribers = new IdentityHashMap<>();
    private Handler mMainHandler;

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public synchronized void register(Object subscriber) {
        if (subscriber == null || mSubscribers.containsKey(subscriber)) {
            return;
        }
        List<Method> methods = new ArrayList<>();
        // Framework and library classes hold no subscribers of this app.
        for (Class<?> c = subscriber.getClass(); c != null && !isSystemClass(c.getName()); c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.isAnnotationPresent(Subscriber.class) && m.getParameterTypes().length == 1) {
                    m.setAccessible(true);
                    methods.add(m);
                }
            }
        }
        mSubscribers.put(subscriber, methods);
    }

    public synchronized void unregister(Object subscriber) {
        mSubscribers.remove(subscriber);
    }

    public void post(final Object event, String tag) {
        List<Map.Entry<Object, List<Method>>> entries;
        synchronized (this) {
            entries = new ArrayList<>(mSubscribers.entrySet());
        }
        for (Map.Entry<Object, List<Method>> entry : entries) {
            for (final Method m : entry.getValue()) {
                Subscriber s = m.getAnnotation(Subscriber.class);
                if (!s.tag().equals(tag) || !m.getParameterTypes()[0].isInstance(event)) {
                    continue;
                }
                final Object target = entry.getKey();
                if (s.mode() == ThreadMode.MAIN && Looper.myLooper() != Looper.getMainLooper()) {
                    mainHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            invoke(m, target, event);
                        }
                    });
                } else {
                    invoke(m, target, event);
                }
            }
        }
    }

    private synchronized Handler mainHandler() {
        if (mMainHandler == null) {
            mMainHandler = new Handler(Looper.getMainLooper());
        }
        return mMainHandler;
    }

    private static boolean isSystemClass(String name) {
        return name.startsWith("java.") || name.startsWith("android.") || name.startsWith("androidx.");
    }

    /**
     * An exception from a subscriber is rethrown here, to the poster or on the main thread, while
     * AndroidEventBus catches and prints it.
     */
    private static void invoke(Method m, Object target, Object event) {
        try {
            m.invoke(target, event);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        }
    }
}
