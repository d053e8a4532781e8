/*
 * Gives components a ServiceProvider base whose single field holds either a ServiceContainer or an
 * insertion-ordered map, depending on which constructor ran. The provider getters supply nothing
 * to callers. flush works only on instances built from a container.
 */
package app.base;

import android.content.Context;

import com.google.android.gms.common.internal.Preconditions;
import app.core.Processor;
import app.core.ServiceContainer;
import app.core.ServiceProvider;
import app.core.Settings;
import app.events.EventLogger;
import app.store.DataStore;

import java.util.LinkedHashMap;

public abstract class ComponentBase implements ServiceProvider {

    // Holds the owning ServiceContainer or a LinkedHashMap of extras, depending on the constructor used.
    public final Object extras;

    /**
     * Fails fast on a null container.
     */
    public ComponentBase(ServiceContainer container) {
        Preconditions.checkNotNull(container);
        this.extras = container;
    }

    @Override
    public Settings getSettings() {
        throw null;
    }

    @Override
    public DataStore getDataStore() {
        throw null;
    }

    @Override
    public Context getContext() {
        throw null;
    }

    @Override
    public Processor getProcessor() {
        throw null;
    }

    @Override
    public EventLogger getLogger() {
        throw null;
    }

    /**
     * Needs the container constructor; on an instance built without arguments the cast fails with
     * a ClassCastException.
     */
    public void flush() {
        Settings settings = ((ServiceContainer) extras).settings;
        ServiceContainer.checkInitialized(settings);
        settings.flush();
    }

    /**
     * Starts with an empty map that subclasses fill.
     */
    public ComponentBase() {
        this.extras = new LinkedHashMap<>();
    }
}
