package com.seldenix.event;

/**
 * Thread mode of an event handling method.
 * */
public enum ThreadMode {
    /** The event handlers will be invoked in the same posted thread.
     * So event handling could take a long while, avoid time-consuming operations. */
    PostThread,

    /** The event handlers will be invoked in Android's main thread in sequence,
     * using an event queue. */
    MainThread,

    /** The event handlers will be invoked in a separate thread to the posted thread. */
    BackgroundThread,

    /** The event handlers will be invoked in a separate thread to the posted thread in asynchronous. */
    Async;
}
