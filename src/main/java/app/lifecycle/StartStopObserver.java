package app.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.Intrinsics;

import state.StateHolder;

/**
 * Mirrors the lifecycle into StateHolder.started: it sets the flag on ON_START and clears it on
 * ON_STOP. Every other event leaves the flag unchanged.
 */
public final class StartStopObserver implements LifecycleEventObserver {
    public final StateHolder owner;

    public StartStopObserver(StateHolder holder) {
        this.owner = holder;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        StateHolder holder = this.owner;
        // Throws if the observer was built with a null holder; the check runs before any event is
        // examined.
        Intrinsics.checkNotNullParameter(holder, "this$0");
        if (event == Lifecycle.Event.ON_START) {
            holder.started = true;
        } else if (event == Lifecycle.Event.ON_STOP) {
            holder.started = false;
        }
    }
}
