package app.lifecycle;

import androidx.lifecycle.LifecycleOwner;

import state.StateHolder;

/**
 * LifecycleOwner that also exposes the StateHolder it is scoped to.
 */
public interface ScopedLifecycleOwner extends LifecycleOwner {
    StateHolder getOwner();
}
