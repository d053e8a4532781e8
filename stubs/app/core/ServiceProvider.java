// Stand-in for a renamed library service provider interface (app.core.ServiceProvider); only the members this project calls.
package app.core;

import android.content.Context;

import app.events.EventLogger;
import app.store.DataStore;

public interface ServiceProvider {
    Settings getSettings();

    DataStore getDataStore();

    Context getContext();

    Processor getProcessor();

    EventLogger getLogger();
}
