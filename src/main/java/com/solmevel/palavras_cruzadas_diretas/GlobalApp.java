/*
 * Application subclass that owns one AppDataStore for the whole process. The constructor builds
 * the store with every field cleared. onCreate clears its loading fields again and hands it,
 * together with this application, to a BackgroundTask on a new thread.
 */
package com.solmevel.palavras_cruzadas_diretas;

import android.app.Application;

import app.storage.BackgroundTask;

import data.AppDataStore;

public class GlobalApp extends Application {

    // Shared state container
    public final AppDataStore appState;

    @Override
    public final void onCreate() {

        super.onCreate();

        // Reset state before the background task runs
        AppDataStore store = appState;
        store.userData = null;
        store.states = null;
        store.listener = null;
        store.ready = false;
        store.loading = false;
        store.lastError = null;

        // Start background thread
        new Thread(new BackgroundTask(12, store, this)).start();
    }

    public GlobalApp() {
        AppDataStore store = new AppDataStore();
        // owner and state are cleared only here, and onCreate leaves them as they are.
        store.owner = null;
        store.state = 0;
        store.userData = null;
        store.states = null;
        store.listener = null;
        store.ready = false;
        store.loading = false;
        store.lastError = null;
        // Assigned last because the field is final and can only be set in the constructor.
        appState = store;
    }
}
