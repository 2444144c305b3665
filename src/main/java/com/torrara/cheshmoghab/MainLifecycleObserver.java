/*
 * Holds no state of its own. Each callback passes source and event unchanged to the static
 * MainActivity.onLifecycleEvent, so one instance can serve several lifecycles.
 */
package com.torrara.cheshmoghab;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Forwards lifecycle events to MainActivity.
 */
public final class MainLifecycleObserver implements LifecycleEventObserver {
    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        MainActivity.onLifecycleEvent(source, event);
    }
}
