package com.example.lala.qingshouyin_phone.common.util;

import com.squareup.otto.Bus;

/**
 * Global singleton for the Otto {@link Bus}.
 *
 * <pre>
 * // Sender
 * AppBus.getInstanse().post(new MyEvent(...));
 *
 * // Receiver — the object's methods must be public, annotated with
 * // @Subscribe, and the object registered via AppBus.getInstanse().register(obj)
 * </pre>
 */
public class AppBus extends Bus {
    public static AppBus eventBus;

    /**
     * Every caller shares this one bus, so an object receives posted events only after it is
     * registered on it.
     */
    public static AppBus getInstanse() {
        if (eventBus == null) {
            // Lazy singleton — create on first access
            eventBus = new AppBus();
        }
        return eventBus;
    }
}
