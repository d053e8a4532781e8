/*
 * Holds the consent manager's persisted state and location codes together with the region and
 * vendor-list fetch tasks, and offers static hooks that act on the shared instance. State and
 * location each pack a main value in the low four bits and a sub value above them. The constructor
 * loads these codes from preferences, and setState writes state back. refreshStatus starts fetches
 * based on the main values, and runPending hands over a queued task only when neither fetch is
 * running. The static helpers do nothing, or return false, while instance is null.
 */
package app.consent.ui;

import android.content.Context;
import android.content.SharedPreferences;

import app.storage.DispatchRunnable;
import app.prefs.AppPrefs;
import app.prefs.ReferrerDetails;
import app.consent.ConsentStateMachine;
import consent.AdServiceConfigTask;
import consent.ConsentText;
import consent.ThrottledTask;
import consent.VendorList;
import consent.VendorListTask;

public final class McpStateManager {

    public final AppPrefs settings;
    public final AdServiceConfigTask regionTask;
    public final VendorListTask vendorListTask;
    /**
     * Packed as (sub << 4) | main; readers take the main part with & 15.
     */
    public int state;
    /**
     * Uses the same packing as state; it is loaded from MCPLoc and is never written anywhere in
     * this class.
     */
    public int location;
    public long upTime;
    public DispatchRunnable pendingTask = null;
    /**
     * Compared with ConsentText.currentTimeSeconds(), so it uses that unit; 0 means no cooldown is
     * pending.
     */
    public long cooldownUntil = 0;
    /**
     * Compared with System.currentTimeMillis() in isBlocked, so it holds milliseconds.
     */
    public long lastEventTime = -1L;


    /**
     * Every static method here reads this, and each one treats null as nothing to do.
     */
    public static McpStateManager instance;

    public McpStateManager(Context context, AppPrefs settings) {
        this.regionTask = new AdServiceConfigTask(context, this);
        this.vendorListTask = new VendorListTask(context, this);

        this.vendorListTask.vendorList = null;
        this.settings = settings;
        // Missing keys default to state 0, location 0 and up time -1.
        state = settings.prefs.getInt("MCPState", 0);
        SharedPreferences sharedPreferences = settings.prefs;
        location = sharedPreferences.getInt("MCPLoc", 0);
        upTime = sharedPreferences.getLong("MCPUp", -1L);
        // A manager still at state 0 with iniTerms set moves to main 1, sub 0, and this is
        // persisted.
        if (state == 0 && settings.iniTerms) {
            setState(1, 0);
        }
    }

    public static void releaseVendorList() {
        McpStateManager manager = instance;
        if (manager != null && manager.vendorListTask.getVendorList() != null) {
            long currentTimeSeconds = ConsentText.currentTimeSeconds();
            // A cooldown more than 600 ahead of now is dropped. With now 1000 and cooldownUntil
            // 1700, 1700 > 1600, so it becomes 0 and the check below passes.
            if (manager.cooldownUntil > currentTimeSeconds + 600) {
                manager.cooldownUntil = 0L;
            }
            if (currentTimeSeconds >= manager.cooldownUntil) {
                // The list is cleared only when the main part of location or state is 2, and the
                // clearing happens while holding the task's monitor.
                if ((manager.location & 15) == 2 || (manager.state & 15) == 2) {
                    VendorListTask monitor = manager.vendorListTask;
                    synchronized (monitor) {
                        monitor.vendorList = null;
                    }
                }
            }
        }
    }

    public static void setActive(boolean active) {
        McpStateManager manager = instance;
        VendorList vendorList;

        if (manager != null) {
            vendorList = manager.vendorListTask.getVendorList();
        } else {
            vendorList = null;
        }
        if (vendorList == null) {
            return;
        }
        ConsentStateMachine stateMachine = vendorList.consentHelper;
        // true resets the vendor list's state machine; false advances its generation instead.
        if (active) {
            stateMachine.reset();
        } else {
            stateMachine.advanceGeneration();
        }
    }

    /**
     * lastEventTime starts at -1, so this stays false until it is set. After that it is true only
     * while the region task fetches, for levels up to 3, and within 850 ms of that event.
     */
    public static boolean isBlocked(int level) {
        boolean fetching;
        McpStateManager manager = instance;
        if (manager == null) {
            return false;
        }
        ThrottledTask monitor = manager.regionTask;
        synchronized (monitor) {
            fetching = monitor.fetching;
        }
        // With lastEventTime 10000, a call at 10850 gives a difference of 850 and passes, while a
        // call at 10851 does not.
        return fetching && level <= 3 && System.currentTimeMillis() - manager.lastEventTime <= 850L;
    }

    public static boolean isMcpOn() {
        McpStateManager manager = instance;
        if (manager == null) {
            return false;
        }
        // Any positive MCP_ON value counts as on; a missing key reads as 0.
        return manager.settings.prefs.getInt("MCP_ON", 0) > 0;
    }

    /**
     * Only runs when referrer details are enabled. A main location of 0 triggers the region
     * fetch. A main value of 2 in either state or location skips the vendor-list fetch.
     */
    public final void refreshStatus(Context context) {
        if (ReferrerDetails.getInstance(context).isEnabled()) {
            int mainLocation = this.location & 15;
            int mainState = this.state & 15;
            if (mainLocation == 0) {
                this.regionTask.fetch(false);
            }
            // A main value of 2 in either field is enough to skip the vendor list, whatever the
            // region fetch above did.
            if (mainState != 2 && mainLocation != 2) {
                this.vendorListTask.fetch(false);
            }
        }
    }

    public final void runPending() {
        DispatchRunnable dispatchRunnable;
        // The manager lock is taken before each task's monitor, and each fetching flag is read
        // under its own task's monitor.
        synchronized (this) {
            ThrottledTask primary = this.regionTask;
            boolean primaryFetching;
            synchronized (primary) {
                primaryFetching = primary.fetching;
            }
            dispatchRunnable = null;
            if (!primaryFetching) {
                ThrottledTask config = this.vendorListTask;
                boolean configFetching;
                synchronized (config) {
                    configFetching = config.fetching;
                }
                if (!configFetching) {
                    // Taking and clearing the task inside the lock hands it to one caller only,
                    // and it runs after the lock is released.
                    dispatchRunnable = this.pendingTask;
                    this.pendingTask = null;
                }
            }
        }
        if (dispatchRunnable != null) {
            dispatchRunnable.run();
        }
    }

    public final void setState(int mainState, int subState) {
        // setState(2, 3) stores (3 << 4) | 2 = 50, and 50 & 15 gives back main 2.
        int stateWithFlags = (subState << 4) | mainState;
        this.state = stateWithFlags;

        AppPrefs sharedPrefs = this.settings;


        sharedPrefs.putInt("MCPState", stateWithFlags);
        // apply() writes asynchronously, so the field changes at once and the stored preference
        // follows later.
        sharedPrefs.editor.apply();
    }

    public final void setUpTime(long millis) {
        upTime = millis;

        AppPrefs settings = this.settings;
        // Goes through the editor directly, whereas setState calls putInt on AppPrefs.
        settings.editor.putLong("MCPUp", millis);
        settings.editor.apply();
    }

}
