/*
 * Gives the screen tests what they share: a connectivity shadow that reports no network, clearing
 * of static singletons, waiting for the Application's start-up thread, and reading saved level
 * states as a fresh start would. idle and waitFor both move Robolectric's paused main looper
 * forward; waitFor also sleeps in real time so that background threads can make progress.
 */
package com.solmevel.palavras_cruzadas_diretas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import ads.AdManager;

import app.consent.ui.McpStateManager;
import app.prefs.AppPrefs;
import app.prefs.LevelState;
import app.prefs.ReferrerDetails;
import app.prefs.TaggedHolder;
import app.startup.AppInitTask;

import app.consent.ConsentPrompt;
import com.solmevel.palavras_cruzadas_diretas.database.GameStateDatabase;

import data.AppDataStore;

import goals.GoalTracker;

import java.time.Duration;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowConnectivityManager;

/** What the app's screen tests share: no network, a fresh process per test, the looper and the next load. */
public final class AppTestSupport {
    private AppTestSupport() {
    }

    /** No active network from the moment the Application exists: the consent and referrer requests are never made. */
    @Implements(ConnectivityManager.class)
    public static class Offline extends ShadowConnectivityManager {
        @Implementation
        @Override
        protected NetworkInfo getActiveNetworkInfo() {
            // A null active network makes the app's connectivity checks see no connection.
            return null;
        }
    }

    /** Singletons and the consent prompt's clock outlive the Application Robolectric makes for each test. */
    public static void resetSingletons() {
        // Zero resets the time the consent prompt last recorded as active.
        ConsentPrompt.lastActiveTime = 0;
        AppPrefs.instance = null;
        AdManager.instance = null;
        McpStateManager.instance = null;
        ReferrerDetails.instance = null;
        GoalTracker.instance = null;
        TaggedHolder.instance = null;
    }

    /** Waits for the start-up thread of the app's Application. */
    public static void waitForStartUp(GlobalApp app) {
        AppDataStore store = app.appState;
        waitFor(() -> {
            // Reads ready under the store's monitor, so the value set on the start-up thread is
            // seen.
            synchronized (store) {
                return store.ready;
            }
        });
    }

    /** The level states as a new process loads them, read after the queued database work. */
    public static LevelState[] nextLoad(GameStateDatabase db) throws Exception {
        GlobalApp app = (GlobalApp) RuntimeEnvironment.getApplication();
        // A new, empty store, filled by the app's own start-up task.
        AppDataStore store = new AppDataStore();
        FutureTask<Void> load = new FutureTask<>(new AppInitTask(app, store, AppPrefs.getInstance(app), db.queryExecutor), null);
        // Queued on the database's executor, the load runs after any writes already sent there and
        // so sees them.
        db.queryExecutor.execute(load);
        // Blocks for up to 30 seconds; a failure inside the task is rethrown here.
        load.get(30, TimeUnit.SECONDS);
        // Closes the database that the load opened.
        store.database.close();
        return (LevelState[]) store.states.data;
    }

    /** Starts the launcher activity and runs until its first screen (start screen or error page) shows. */
    public static ActivityController<StartPage> launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(StartPage.class.getName(), intent.getComponent().getClassName());
        ActivityController<StartPage> controller = Robolectric.buildActivity(StartPage.class, intent).setup();
        shown(controller);
        return controller;
    }

    public static StartPage shown(ActivityController<StartPage> controller) {
        waitFor(() -> {
            StartPage page = controller.get();
            RecyclerView list = page.findViewById(R.id.start_level_list);
            // Done once the list has children or the error page's view is present; && binds
            // tighter than ||.
            return list != null && list.getChildCount() > 0 || page.findViewById(R.id.ep_something_wrong) != null;
        });
        idle();
        return controller.get();
    }

    public static void idle() {
        // Runs the main-looper tasks that fall due within the next half second of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Runs the main looper, with its clock moving on, while the data and network threads work. */
    public static void waitFor(BooleanSupplier done) {
        long start = System.currentTimeMillis();
        while (!done.getAsBoolean()) {
            // Fails the test after 30 seconds of real time.
            assertTrue("timed out", System.currentTimeMillis() - start < 30_000);
            // Each round moves the looper 50 ms, then sleeps 10 ms so that other threads can work.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
