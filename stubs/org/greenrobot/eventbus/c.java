package org.greenrobot.eventbus;

/**
 * Stand-in for EventBus's entry point under its shrunk name c: hands on to the real EventBus.
 */
public class c {
    private static final c INSTANCE = new c();

    /** The one instance. */
    public static c a() {
        return INSTANCE;
    }

    /** Posts the event on the default EventBus. */
    public void d(Object event) {
        EventBus.getDefault().post(event);
    }
}
