package org.simple.eventbus;

/**
 * Stand-in for AndroidEventBus's ThreadMode: MAIN runs a subscriber on the main thread, POST on
 * the thread that posts.
 */
public enum ThreadMode {
    /**
     * AndroidEventBus also has ASYNC, which this stub leaves out.
     */
    MAIN, POST
}
