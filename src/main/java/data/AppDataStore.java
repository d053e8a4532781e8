/*
 * Coordinates a background loader and the main thread. loaded() stores the results and sets state
 * to 1, attach() registers the waiting page, and load() hands the data to that page's controller
 * once. Runnables posted before start-up is done wait in pending until runPending() passes them to
 * the handler. Flags change only under the object's lock, while controller calls and handler posts
 * run outside it.
 */
package data;

import android.os.Handler;

import com.solmevel.palavras_cruzadas_diretas.database.GameStateDatabase;

import java.util.ArrayList;

import app.prefs.LevelRecord;
import app.prefs.TaggedHolder;

/**
 * The app data (database, levels, level states), loaded once per process by AppInitTask, and the
 * page that waits for them. At start-up DispatchRunnable 17 polls on the main thread until a page
 * waits (and the consent fetch allows), then calls load(); later pages get load() posted directly.
 */
public final class AppDataStore implements Runnable {
    /** Controller of the page waiting for the data. */
    public DataPageController owner;
    /** 0 while the data load, 1 once they are loaded. */
    public int state;
    /** The preferences the data were loaded with. */
    public Object userData;
    public TaggedHolder states;
    public DataLoadListener listener;
    /** Set once the background start-up is done (handler set, load queued). */
    public boolean ready;
    /** A page asked for the data before they were loaded. */
    public boolean loading;
    /** A page waits for the data. */
    public boolean active;
    /**
     * Error reported by loaded(); load() still hands the data to the page when it is non-null.
     */
    public Throwable lastError;
    public Handler handler;
    public int attemptCount;
    public GameStateDatabase database;
    public LevelRecord levels;
    /** The start-up poll has reached load(). */
    private boolean polled;
    /**
     * Tasks posted while ready was false, drained in insertion order by runPending.
     */
    private final ArrayList<Runnable> pending = new ArrayList<>();

    /** A page's controller waits for the data; it gets them through load(). */
    public final void attach(DataPageController controller) {
        // If load() has already run once, attach must post load itself; before that, the start-up
        // poll calls load.
        boolean pollOver;
        synchronized (this) {
            owner = controller;
            listener = controller.host;
            active = true;
            pollOver = polled;
        }
        if (pollOver) {
            post(this);
        }
    }

    @Override
    public final void run() {
        load();
    }

    /** Runs task on the main thread; before start-up is done it waits in the pending list. */
    public final void post(Runnable task) {
        synchronized (this) {
            // Once ready is true the handler is used directly, so handler must be assigned before
            // ready is set.
            if (!ready) {
                pending.add(task);
                return;
            }
        }
        handler.post(task);
    }

    /**
     * The list is copied and cleared under the lock and posted outside it, so tasks arriving
     * during the loop are not lost or posted twice.
     */
    public final void runPending() {
        ArrayList<Runnable> tasks;
        synchronized (this) {
            tasks = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable task : tasks) {
            handler.post(task);
        }
    }

    /** Main thread: hands the data to the waiting page, or marks it to get them once loaded. */
    public final void load() {
        DataPageController controller;
        synchronized (this) {
            // With no page waiting there is nothing to deliver, which also makes a second posted
            // load() a no-op after a delivery.
            if (!active) {
                return;
            }
            polled = true;
            // Data not loaded yet: loading makes loaded() post this runnable, so the waiting page
            // is served as soon as state turns 1.
            if (state == 0) {
                loading = true;
                return;
            }
            active = false;
            loading = false;
            // Owner and listener are cleared so a controller is served once; a later page must
            // attach again.
            controller = owner;
            owner = null;
            listener = null;
        }
        // Called outside the lock, so show() can inflate views and call into the page without
        // holding the store.
        controller.show(this);
    }

    /** Called by AppInitTask when the data are loaded. */
    public final void loaded(GameStateDatabase database, LevelRecord levels, TaggedHolder states, Throwable error) {
        boolean deliver;
        synchronized (this) {
            this.database = database;
            this.levels = levels;
            this.states = states;
            lastError = error;
            state = 1;
            // load() is posted here only if a page asked while state was 0; otherwise the next
            // attach or poll delivers the data.
            deliver = loading;
        }
        if (deliver) {
            handler.post(this);
        }
    }
}
