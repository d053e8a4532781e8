/*
 * Combines four roles, picked by the constructor used and recorded in kind. It starts the mobile
 * ads SDK and loads interstitials into a per-orientation cache held by a LevelRecord. It maps
 * logical RecyclerView child indices to raw offsets using a SparseBitSet of hidden flags plus a
 * list of hidden views. It acts as a Room open-helper callback that creates, validates and
 * migrates the schema and stamps room_master_table with an identity hash. It also holds remote
 * store settings as strings. Every role reuses the same untyped fields, so each method casts them
 * to its own role's types, and calling a method from another role throws ClassCastException.
 */
package app.storage;

import ads_mobile_sdk.ga0;
import ads_mobile_sdk.gc1;
import ads_mobile_sdk.ia1;
import ads_mobile_sdk.lc0;
import ads_mobile_sdk.lc1;
import ads_mobile_sdk.lr0;
import ads_mobile_sdk.mo2;
import ads_mobile_sdk.nr0;
import ads_mobile_sdk.pa1;
import ads_mobile_sdk.un2;
import ads_mobile_sdk.yg1;
import ads_mobile_sdk.zi;
import ads_mobile_sdk.zi2;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import m1.RecyclerView;
import androidx.work.impl.WorkDatabase_Impl;

import ads.mobile.support.x9_2;

import c2.m_2;

import com.solmevel.palavras_cruzadas_diretas.database.GameStateDatabase_Impl;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteDatabase;
import app.util.Screens;

import g9.h0_2;


import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

import l5.c0_2;
import l5.o_2;
import l5.y_2;
import l5.z_2;

import m1.w0_2;

import kotlin.jvm.functions.Function1;

import app.consent.ui.McpStateManager;
import app.prefs.AppPrefs;
import app.prefs.LevelRecord;

import app.settings.RemoteSettings;

/**
 * Holds remote store settings, loads interstitials, tracks RecyclerView children
 * and handles Room database opening; {@code kind} selects the role.
 */
public final class SettingsDatabaseHelper implements RemoteSettings {
    /**
     * Set by each constructor: 0 for ads, 1 for the child tracker, 2 for the database helper; the
     * byte constructor accepts any value. Only toString reads it, and it singles out kind 1.
     */
    public int kind;
    /**
     * Kind 0: the PendingInterstitial in flight, or null. Kind 2: the second identity hash that
     * onOpen accepts. Settings: the br_iap9 string.
     */
    public Object pending;
    /**
     * Kind 0: the request id last passed to loadInterstitial. Kind 2: the version copied from
     * callback.a. Settings: de_min_store.
     */
    public int CURRENT_VERSION;
    /**
     * Kind 0: the LevelRecord ad cache. Kind 1: the l2.f_2 whose b_3 is the RecyclerView. Kind 2:
     * the DatabaseConfiguration, which onOpen sets back to null. Settings: br_iap1.
     */
    public Object host;
    /**
     * Kind 0: the AppPrefs. Kind 1: the SparseBitSet of hidden flags, one bit per raw child. Kind
     * 2: the m_2 open delegate. Settings: br_iap2.
     */
    public Object delegate;
    /**
     * Kind 0: the AdEventListener. Kind 1: the list of hidden child views. Kind 2: the expected
     * identity hash. Settings: br_iap3.
     */
    public Object hiddenViews;
    // Kind 3 (the full keyboard's input state): the controller and the cell count.
    public Object model;
    public int version;

    /**
     * All other fields stay at null or 0; the byte parameter only gives this constructor a
     * distinct signature.
     */
    public SettingsDatabaseHelper(int kind, byte ignored) {
        this.kind = kind;
    }

    /**
     * Stores the cache, prefs and listener, then builds a request configuration and creates the
     * shared SDK component. It applies the configuration, hands initialization to h0_2.t, and
     * finally sets the ad volume.
     */
    public SettingsDatabaseHelper(Context context, AppPrefs settings, Handler uiHandler, AdEventListener callback) {
        kind = 0;
        pending = null;
        CURRENT_VERSION = 0;
        LevelRecord pool = new LevelRecord();
        // Math.max(1, 2) + 1 gives three slots, indexed by the Screens.orientation value in
        // loadInterstitial, so that value must fall in 0..2.
        pool.cache = new SparseBitSet[Math.max(1, 2) + 1];
        pool.handler = uiHandler;
        host = pool;
        delegate = settings;
        hiddenViews = callback;

        new Bundle();

        y_2 maxContentRating = y_2.MAX_AD_CONTENT_RATING_UNSPECIFIED;

        String[] testDevices = new String[]{"YOUR_TEST_DEVICE_ID"};

        ArrayList testDeviceList = kotlin.collections.CollectionsKt.arrayListOf(testDevices);

        // The configuration combines an unspecified maximum content rating, the one-entry test
        // device list and z_2.DEFAULT; it is applied once the component exists.
        c0_2 requestConfiguration
                =
                new c0_2(
                        maxContentRating,
                        testDeviceList,
                        z_2.DEFAULT
                );

        m5.c_2 requestConfigurationSetter
                =
                new m5.c_2();

        AdsInitListener initializer
                =
                new AdsInitListener();

        x9_2.a.getClass();
        Context applicationContext = context.getApplicationContext();
        // This check runs before any shared state is touched, so a failing call leaves nr0.b
        // unchanged.
        if (!(applicationContext instanceof Application)) {
            throw new IllegalArgumentException("The provided application context is not an instance of Application. The Google Mobile Ads SDK should not be used from contexts like BroadcastReceivers, only Services and Activities.");
        }

        yg1 componentHolder = nr0.b;
        lr0 componentFactory = new lr0(context, applicationContext, requestConfigurationSetter);
        Object component;
        // Create the shared SDK component only once
        synchronized (componentHolder) {
            // The factory runs under the holder's lock and only while a is null, so constructors
            // racing on several threads build the component at most once.
            if (componentHolder.a == null) {
                componentHolder.a = componentFactory.invoke();
            }
            component = componentHolder.a;
            // A factory that returned null reaches this point on every call and throws the
            // uninitialized-property exception.
            if (component == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("backingField");
                throw null;
            }
        }

        // The component is cast to ga0 to reach its E0 configuration provider and its i2 loader
        // provider.
        ga0 ads = (ga0) (x9_2) component;

        ((un2) ads.E0.get())
                .a(requestConfiguration);

        pa1 loader = (pa1) ads.i2.get();
        loader.getClass();

        h0_2.t(
                new ia1(
                        initializer,
                        loader,
                        null
                )
        );

        // Runs last because configureAdsVolume reads the component that was just stored in nr0.
        configureAdsVolume();

    }

    /**
     * Removes the child's bit, so later logical indices shift down by one, and marks its holder
     * with flag 256 (the 0x100 bit that attachView clears). RecyclerView.b then detaches the view
     * at that raw offset. A holder that j() reports as detached and o() does not exempt is
     * rejected.
     */
    public void detachViewAt(int index) {
        RecyclerView view = (RecyclerView) ((l2.f_2) host).b_3;
        int offset = toChildIndex(index);
        ((SparseBitSet) delegate).remove(offset);
        View child = view.getChildAt(offset);
        if (child != null) {
            w0_2 vh = RecyclerView.K(child);
            if (vh != null) {
                if (vh.j() && !vh.o()) {
                    throw new IllegalArgumentException("called detach on an already detached child " + vh + " " + view);
                }
                if (RecyclerView.B0) {
                    Log.d("RecyclerView", "tmpDetach " + vh);
                }
                vh.a(256);
            }
        } else if (RecyclerView.A0) {
            throw new IllegalArgumentException("No view at offset " + offset + " " + view);
        }
        RecyclerView.b(view, offset);
    }

    /**
     * Converts a logical index, which counts only children whose bit is clear, into a raw child
     * offset. Negative input, or a search that runs past the child count, returns -1.
     */
    public int toChildIndex(int index) {
        SparseBitSet x = (SparseBitSet) delegate;
        if (index < 0) {
            return -1;
        } else {
            int limit = ((RecyclerView) ((l2.f_2) host).b_3).getChildCount();
            // Skip ahead by the number of hidden children before the current offset
            for (int offset = index; offset < limit; offset += index - (offset - x.countOnesBefore(offset))) {
                int removedBefore = offset - x.countOnesBefore(offset);
                int diff = index - removedBefore;
                if (diff == 0) {
                    // Reaching the right count can still land on a hidden child, so set bits are
                    // skipped to reach the next visible one.
                    while (x.get(offset)) {
                        ++offset;
                    }

                    return offset;
                }
            }

            return -1;
        }
    }

    /**
     * Uses the mapped offset. A -1 from toChildIndex goes straight to ViewGroup.getChildAt, which
     * returns null for an out-of-range position.
     */
    public View getChildAtOffset(int index) {
        int offset = this.toChildIndex(index);
        return ((RecyclerView) ((l2.f_2) host).b_3).getChildAt(offset);
    }

    /**
     * Correct only while hideView and unhideView keep the hidden list in step with the children
     * actually attached.
     */
    public int getUnhiddenCount() {
        return ((RecyclerView) ((l2.f_2) host).b_3).getChildCount() - ((ArrayList) hiddenViews).size();
    }

    public void onConfigure(SupportSQLiteDatabase conn) {
    }

    /**
     * Checks whether the file already holds tables, then has callback.a create the schema. Only a
     * file that already had tables is checked with callback.b. The master row is written after
     * that check, so a schema that fails validation is never stamped.
     */
    public void onCreate(SupportSQLiteDatabase conn) throws IOException {
        m_2 callback = (m_2) this.delegate;
        int i = 0;
        Cursor query = conn.query("SELECT count(*) FROM sqlite_master WHERE name != 'android_metadata'");
        int isNewDatabase;
        try {
            // An empty result also counts as not new, so validation then runs.
            if (query.moveToFirst() && query.getInt(0) == 0) {
                isNewDatabase = 1;
            } else {
                isNewDatabase = 0;
            }
        } catch (Throwable t) {
            // The cursor goes to closeFinally before the rethrow, so it is handled on the failure path
            // as well as by close below.
            kotlin.io.CloseableKt.closeFinally(query, t);
            throw t;
        }
        query.close();
        callback.a(conn);
        if (isNewDatabase == 0) {
            RoomOpenHelper.ValidationResult result = callback.b(conn);
            if (!result.isValid) {
                throw new IllegalStateException("Pre-packaged database has an invalid schema: " + result.expectedFoundMsg);
            }
        }
        this.createMasterTable(conn);
        // callback.b selects what c holds: 0 means a WorkDatabase_Impl, anything else an n1.l_2.
        // In both branches each entry of f only gets getClass, so a null entry throws and no
        // create hook is called.
        switch (callback.b) {
            case 0: {
                WorkDatabase_Impl db = (WorkDatabase_Impl) callback.c;
                if (db.f != null) {
                    int l = db.f.size();
                    while (i < l) {
                        ((RoomDatabase.Callback) db.f.get(i)).getClass();
                        i++;
                    }
                }
                break;
            }
            default: {
                n1.l_2 db = (n1.l_2) callback.c;
                if (db.f != null) {
                    for (RoomDatabase.Callback callbackX : (List<RoomDatabase.Callback>) db.f) {
                        callbackX.getClass();
                    }
                }
                break;
            }
        }

    }

    /**
     * Accepts an existing master table only if its hash equals either expected hash. Without one,
     * the schema is validated and stamped, as for a pre-packaged file. Then the connection is
     * bound to the database object in c, its l(conn) runs and every registered callback gets
     * onOpen.
     */
    public void onOpen(SupportSQLiteDatabase conn) throws IOException {
        m_2 roomOpenDelegate = (m_2) this.delegate;
        String expectedIdentityHash = (String) this.hiddenViews;
        boolean existing = false;
        Cursor master = conn.query("SELECT 1 FROM sqlite_master WHERE type = 'table' AND name='room_master_table'");
        String identityHash;
        try {
            if (master.moveToFirst() && master.getInt(0) != 0) {
                existing = true;
            }
        } catch (Throwable t) {
            kotlin.io.CloseableKt.closeFinally(master, t);
            throw t;
        }
        master.close();
        if (existing) {
            // The helper only reads row id 42, the row createMasterTable writes.
            Cursor cursor = conn.query(new SimpleSQLiteQuery("SELECT identity_hash FROM room_master_table WHERE id = 42 LIMIT 1"));
            try {
                if (cursor.moveToFirst()) {
                    identityHash = cursor.getString(0);
                } else {
                    // With no row the hash is null, which equals neither expected string, so the
                    // check below throws.
                    identityHash = null;
                }
            } catch (Throwable t) {
                kotlin.io.CloseableKt.closeFinally(cursor, t);
                throw t;
            }
            cursor.close();
            // pending, the second hash, is compared only when the primary hash does not match.
            if (!expectedIdentityHash.equals(identityHash) && !((String) this.pending).equals(identityHash)) {
                throw new IllegalStateException("Room cannot verify the data integrity. Looks like you've changed schema but forgot to update the version number. You can simply fix this by increasing the version number. Expected identity hash: " + expectedIdentityHash + ", found: " + identityHash);
            }
        } else {
            RoomOpenHelper.ValidationResult result = roomOpenDelegate.b(conn);
            if (!result.isValid) {
                throw new IllegalStateException("Pre-packaged database has an invalid schema: " + result.expectedFoundMsg);
            }
            this.createMasterTable(conn);
        }
        switch (roomOpenDelegate.b) {
            case 0: {
                WorkDatabase_Impl db = (WorkDatabase_Impl) roomOpenDelegate.c;
                db.a = conn;
                // Only the WorkDatabase_Impl branch turns on foreign keys, and it does so before
                // l(conn) and the onOpen callbacks run.
                conn.execSQL("PRAGMA foreign_keys = ON");
                ((WorkDatabase_Impl) roomOpenDelegate.c).l(conn);
                if (((WorkDatabase_Impl) roomOpenDelegate.c).f != null) {
                    int l = ((WorkDatabase_Impl) roomOpenDelegate.c).f.size();
                    for (int i2 = 0; i2 < l; ++i2) {
                        ((RoomDatabase.Callback) ((WorkDatabase_Impl) roomOpenDelegate.c).f.get(i2)).onOpen(conn);
                    }
                }
                break;
            }
            default: {
                n1.l_2 db2 = (n1.l_2) roomOpenDelegate.c;
                db2.a = conn;
                ((n1.l_2) roomOpenDelegate.c).l(conn);
                if (((n1.l_2) roomOpenDelegate.c).f != null) {
                    for (RoomDatabase.Callback cb : (List<RoomDatabase.Callback>) ((n1.l_2) roomOpenDelegate.c).f) {
                        cb.getClass();
                        cb.onOpen(conn);
                    }
                }
                break;
            }
        }

        // Dropping the configuration means a later onUpgrade on this helper skips both the
        // migration and rebuild paths and throws.
        this.host = null;
    }

    /**
     * Tries to build a chain of registered migrations from fromVersion to toVersion and apply it,
     * then validates and restamps. If no chain exists it may drop and recreate every table;
     * otherwise it throws.
     */
    public void onUpgrade(SupportSQLiteDatabase conn, int fromVersion, int toVersion) throws IOException {
        m_2 roomOpenDelegate = (m_2) this.delegate;

        DatabaseConfiguration configuration = (DatabaseConfiguration) this.host;

        if (configuration != null) {
            // 1. Find the path to allow sequentially applying migration steps (general case)
            RoomDatabase.MigrationContainer migrationContainer = configuration.migrationContainer;
            migrationContainer.getClass();
            Object migrationPath;
            findPath:
            {
                // Equal versions give an empty path, so the code still runs m_2.q, validation and
                // the restamp with no migrations.
                if (fromVersion != toVersion) {
                    boolean upgrade = toVersion > fromVersion;
                    ArrayList migrations = new ArrayList<>();
                    int start = fromVersion;
                    while (upgrade ? start < toVersion : start > toVersion) {
                        TreeMap targetMigrations = (TreeMap) migrationContainer.getMigrations().get(start);
                        if (targetMigrations != null) {
                            // Upgrades scan end versions from highest down and downgrades from
                            // lowest up, so each step takes the largest allowed jump. Example from
                            // 1 to 4 with migrations 1→2, 1→3 and 3→4: from 1 the scan sees 3
                            // first and takes it, then 3→4, giving [1→3, 3→4].
                            Iterator endVersions = (upgrade ? targetMigrations.descendingKeySet() : targetMigrations.keySet()).iterator();
                            boolean isEndVersionValid;
                            while (true) {
                                if (!endVersions.hasNext()) {
                                    isEndVersionValid = false;
                                    break;
                                }
                                Integer endVersion = (Integer) endVersions.next();
                                if (upgrade) {
                                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(endVersion, "targetVersion");
                                    int end = endVersion;
                                    // An upgrade step must end in start+1..toVersion; a downgrade
                                    // step must end in toVersion..start-1.
                                    if (start + 1 > end || end > toVersion) {
                                        continue;
                                    }
                                } else {
                                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(endVersion, "targetVersion");
                                    int end = endVersion;
                                    if (toVersion > end || end >= start) {
                                        continue;
                                    }
                                }
                                Object obj = targetMigrations.get(endVersion);
                                kotlin.jvm.internal.Intrinsics.checkNotNull(obj);
                                migrations.add(obj);
                                start = endVersion;
                                isEndVersionValid = true;
                                break;
                            }
                            if (isEndVersionValid) {
                                continue;
                            }
                        }
                        // There is no backtracking: the first version with no usable entry ends
                        // the search with a null path.
                        migrationPath = null;
                        break findPath;
                    }
                    migrationPath = migrations;
                } else {
                    migrationPath = kotlin.collections.CollectionsKt.emptyList();
                }
            }

            if (migrationPath != null) {
                // Both branches run m_2.q on the connection before any migration.
                switch (roomOpenDelegate.b) {
                    case 0: {
                        m_2.q(conn);
                        break;
                    }
                    default: {
                        m_2.q(conn);
                        break;
                    }
                }

                for (Migration migration : (Iterable<Migration>) migrationPath) {
                    migration.migrate(conn);
                }

                // The schema is checked only once, after the last migration, so a failure can come
                // from any step in the chain.
                RoomOpenHelper.ValidationResult result = roomOpenDelegate.b(conn);
                if (!result.isValid) {
                    throw new IllegalStateException("Migration didn't properly handle: " + result.expectedFoundMsg);
                }

                this.createMasterTable(conn);
                return;
            }
        }

        // 2. No migration path: recreate the tables if destructive migration is allowed
        configuration = (DatabaseConfiguration) this.host;
        if (configuration != null) {
            boolean requiresRebuild = false;
            // Tables are dropped when migration is not required, or on a downgrade when destructive
            // downgrades are allowed. Otherwise only when fromVersion is listed as needing none.
            if ((fromVersion <= toVersion || !configuration.allowDestructiveMigrationOnDowngrade) && configuration.requireMigration) {
                // Example: requireMigration is true and 2 upgrades to 3. If
                // isMigrationRequiredFrom(2) is false the tables are rebuilt; if true, nothing is
                // rebuilt and the code falls through to the throw.
                if (!configuration.isMigrationRequiredFrom(fromVersion)) {
                    requiresRebuild = true;
                }
            } else {
                requiresRebuild = true;
            }

            // Drops the tables of whichever schema c belongs to; callbacks are only null-checked
            // here.
            if (requiresRebuild) {
                switch (roomOpenDelegate.b) {
                    case 0: {
                        conn.execSQL("DROP TABLE IF EXISTS `Dependency`");
                        conn.execSQL("DROP TABLE IF EXISTS `WorkSpec`");
                        conn.execSQL("DROP TABLE IF EXISTS `WorkTag`");
                        conn.execSQL("DROP TABLE IF EXISTS `SystemIdInfo`");
                        conn.execSQL("DROP TABLE IF EXISTS `WorkName`");
                        conn.execSQL("DROP TABLE IF EXISTS `WorkProgress`");
                        conn.execSQL("DROP TABLE IF EXISTS `Preference`");
                        WorkDatabase_Impl db = (WorkDatabase_Impl) roomOpenDelegate.c;
                        if (db.f != null) {
                            int l = db.f.size();

                            for (int i = 0; i < l; ++i) {
                                ((RoomDatabase.Callback) db.f.get(i)).getClass();
                            }
                        }
                        break;
                    }
                    default: {
                        conn.execSQL("DROP TABLE IF EXISTS `game_state_v1`");
                        conn.execSQL("DROP TABLE IF EXISTS `lang_v1`");
                        conn.execSQL("DROP TABLE IF EXISTS `int_cache_v1`");
                        n1.l_2 db = (n1.l_2) roomOpenDelegate.c;
                        if (db.f != null) {
                            for (RoomDatabase.Callback dbCallback : (List<RoomDatabase.Callback>) db.f) {
                                dbCallback.getClass();
                            }
                        }
                        break;
                    }
                }

                // Tables are recreated empty, so all data held before the upgrade is gone.
                roomOpenDelegate.a(conn);
                return;
            }
        }
        throw new IllegalStateException("A migration from " + fromVersion + " to " + toVersion + " was required but not found. Please provide the necessary Migration path via RoomDatabase.Builder.addMigration(Migration ...) or allow for destructive migrations via one of the RoomDatabase.Builder.fallbackToDestructiveMigration* methods.");
    }

    /**
     * Re-attaches a child that detachViewAt detached. A negative index appends after the current
     * last child. The bit is inserted before RecyclerView.a runs, so the mapping already counts
     * the new child.
     */
    public void attachView(View child, int index, ViewGroup.LayoutParams layoutParams, boolean hidden) {
        int offset;
        RecyclerView view = (RecyclerView) ((l2.f_2) host).b_3;
        if (index < 0) {
            offset = view.getChildCount();
        } else {
            offset = this.toChildIndex(index);
        }
        ((SparseBitSet) delegate).insert(offset, hidden);
        if (hidden) {
            this.hideView(child);
        }

        w0_2 vh = RecyclerView.K(child);
        if (vh != null) {
            if (!vh.j() && !vh.o()) {
                throw new IllegalArgumentException("Called attach on a child which is not detached: " + vh + " " + view);
            }
            if (RecyclerView.B0) {
                Log.d("RecyclerView", "reAttach " + vh);
            }
            // Clears the 0x100 flag that detachViewAt set with vh.a(256).
            vh.i &= ~0x100;
        } else if (RecyclerView.A0) {
            throw new IllegalArgumentException("No ViewHolder found for child: " + child + ", index: " + offset + " " + view);
        }

        RecyclerView.a(view, child, offset, layoutParams);
    }

    /**
     * Same bookkeeping as attachView, but adds the child as a new view through addView and does
     * not check detach state. The holder returned by RecyclerView.K is discarded.
     */
    public void addHiddenView(View child, int index, boolean hidden) {
        RecyclerView view = (RecyclerView) ((l2.f_2) host).b_3;
        int offset;
        if (index < 0) {
            offset = view.getChildCount();
        } else {
            offset = this.toChildIndex(index);
        }

        ((SparseBitSet) delegate).insert(offset, hidden);
        if (hidden) {
            this.hideView(child);
        }

        view.addView(child, offset);
        RecyclerView.K(child);
    }

    /**
     * Takes a raw offset with no mapping, so hidden children are included.
     */
    public View getChildViewAt(int index) {
        int offset = index;
        return ((RecyclerView) ((l2.f_2) host).b_3).getChildAt(offset);
    }

    public int getChildCount2() {
        return ((RecyclerView) ((l2.f_2) host).b_3).getChildCount();
    }

    /**
     * Acts only if the view was in the hidden list. The saved importance in vh.o is restored, and
     * vh.o is then reset to 0. When view2.O() is true the value goes into vh.p and the holder is
     * queued on s0 instead of being applied to the item view.
     */
    public void unhideView(View view) {
        if (((ArrayList) hiddenViews).remove(view)) {
            l2.f_2 cb = (l2.f_2) host;
            w0_2 vh = RecyclerView.K(view);
            if (vh != null) {
                RecyclerView view2 = (RecyclerView) cb.b_3;
                int importance = vh.o;
                if (view2.O()) {
                    vh.p = importance;
                    view2.s0.add(vh);
                } else {
                    vh.a.setImportantForAccessibility(importance);
                }

                vh.o = 0;
            }
        }
    }

    /**
     * Saves the importance the item view should return to: the queued vh.p if it is not -1,
     * otherwise the view's current value. The view is then set to 4, the platform's
     * IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS. ArrayList.add allows duplicates, so hiding
     * a view twice needs two unhides to clear it.
     */
    public void hideView(View view) {
        ((ArrayList) hiddenViews).add(view);
        l2.f_2 cb = (l2.f_2) host;
        w0_2 vh = RecyclerView.K(view);
        if (vh != null) {
            View itemView2 = vh.a;
            RecyclerView view2 = (RecyclerView) cb.b_3;
            int originalImportance = vh.p;
            if (originalImportance != -1) {
                vh.o = originalImportance;
            } else {
                vh.o = itemView2.getImportantForAccessibility();
            }

            if (view2.O()) {
                vh.p = 4;
                view2.s0.add(vh);
            } else {
                itemView2.setImportantForAccessibility(4);
            }
        }
    }

    public void createMasterTable(SupportSQLiteDatabase transaction) {
        // INSERT OR REPLACE on the fixed id 42 keeps a single row, which onOpen reads back.
        transaction.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        transaction.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + (String) hiddenViews + "')");
    }

    /**
     * kind 2; the configuration is needed for onUpgrade only until onOpen clears it.
     */
    public SettingsDatabaseHelper(DatabaseConfiguration configuration, m_2 callback, String identityHash, String legacyHash) {
        kind = 2;
        this.CURRENT_VERSION = callback.a;
        this.host = configuration;
        this.delegate = callback;
        this.hiddenViews = identityHash;
        this.pending = legacyHash;
    }

    /**
     * kind 1; starts with no bits set and no hidden views.
     */
    public SettingsDatabaseHelper(l2.f_2 callback) {
        kind = 1;
        this.CURRENT_VERSION = 0;
        this.host = callback;
        this.delegate = new SparseBitSet();
        this.hiddenViews = new ArrayList<>();
    }

    public void clearStaleEntry() {
        // Called at the start of loadInterstitial, after CURRENT_VERSION has been updated.
        PendingInterstitial stale = (PendingInterstitial) this.pending;
        // A pending request is dropped once a newer request id is current
        if (stale != null && stale.requestId != ((SettingsDatabaseHelper) stale.owner).CURRENT_VERSION) {
            // Nulling the old request's callback and the slot lets loadInterstitial start a fresh
            // request.
            stale.callback = null;
            this.pending = null;
        }
    }

    /**
     * Example: a second call with pid 5 while request 5 is pending finds it still current and does
     * nothing. A call with pid 6 drops request 5 and starts a new one. Otherwise the order is:
     * reuse a fresh cached ad, load if an ad unit id and the consent state allow it, or fail.
     */
    public void loadInterstitial(Context context, AlertDialogBuilder dialog, int pid) {
        this.CURRENT_VERSION = pid;
        clearStaleEntry();
        if ((PendingInterstitial) pending == null) {
            PendingInterstitial request = new PendingInterstitial(this, context, dialog, this.CURRENT_VERSION);
            this.pending = request;

            // The slot indexes the three-element cache, so each orientation value keeps its own
            // cached ad.
            int slot = Screens.orientation(context);
            request.slot = slot;
            LevelRecord mSettingsStorage = (LevelRecord) this.host;
            AppPrefs properties = ((AppPrefs) this.delegate);
            String adUnitId = ((String) dialog.adUnitId);
            mSettingsStorage.getClass();
            TimestampedRequest entry = new TimestampedRequest(mSettingsStorage, slot, properties, request);
            SparseBitSet[] adapters = (SparseBitSet[]) mSettingsStorage.cache;
            SparseBitSet cached0 = adapters[slot];
            // Discard a cached entry without an ad or with an age outside 0..2700
            if (cached0 != null) {
                if (((r5.a_2) cached0.child) != null) {
                    // Example: createdAt 3000 with bits 1000 gives 2000, which keeps the entry;
                    // bits 4000 gives a negative diff and drops it.
                    long diff = entry.createdAt - cached0.bits;
                    if (diff < 0L || diff > 2700L) {
                        cached0.child = null;
                        adapters[slot] = null;
                    }
                } else {
                    cached0.child = null;
                    adapters[slot] = null;
                }
            }

            SparseBitSet cached = adapters[slot];
            if (cached != null) {
                // A cached ad completes the request at once, with no new load.
                request.onCached(cached);
                return;
            }

            if (adUnitId != null && !adUnitId.isEmpty()) {
                McpStateManager consentManager = McpStateManager.instance;
                if (consentManager != null) {
                    int l = consentManager.location;
                    // Low nibble 0 blocks the load. Low nibble 1 allows it only when the state's
                    // low nibble is 2, and any other nibble allows it. For example, location 0x21
                    // has low nibble 1, so a state of 0x12 loads.
                    if ((l & 0xF) != 0 &&
                            ((l & 0xF) != 1 || (consentManager.state &
                                    0xF) == 2)) {
                        o_2 builder = new l5.h(adUnitId);

                        Bundle extras = new Bundle();

                        // When persAds is false, the extra npa=1 asks for non-personalized ads.
                        if (!properties.persAds) {
                            extras.putString("npa", "1");
                        }


                        l5.i_2 build = ((l5.h) builder.b(extras)).d();
                        lc1.d.getClass();
                        x9_2.a.getClass();
                        kotlin.Lazy componentLazy = (kotlin.Lazy) nr0.c;

                        pa1 loader = (pa1) ((ga0) (x9_2) componentLazy.getValue()).i2.get();
                        ga0 config2 = ((ga0) (x9_2) componentLazy.getValue()).c;

                        zi2 result
                                =
                                (zi2) new lc0(
                                        config2,
                                        build,
                                        build,
                                        mo2.INTERSTITIAL,
                                        Boolean.FALSE,
                                        Boolean.FALSE)
                                        .i.get();

                        // The method returns right after handing the load to loader.a. The request
                        // stays in pending, and onFailed is not called on this path.
                        loader.a(
                                (Function1) new gc1(
                                        result,
                                        entry,
                                        null
                                )
                        );

                        return;
                    }
                }
            }
            // Reached when no cache hit occurred and the ad unit id is null or empty, there is no
            // consent manager, or the consent bits block loading.
            request.onFailed();
        }

    }

    @Override
    public String toString() {
        // Only kind 1 has a custom form: the bit set followed by the hidden-list size. Other kinds
        // use Object.toString.
        switch (kind) {
            case 1: {
                return ((SparseBitSet) delegate).toString() + ", hidden list:" + ((ArrayList) hiddenViews).size();

            }
            default: {
                return super.toString();
            }
        }

    }

    /**
     * Example with fallback "x": an empty value returns "x", "none" returns an empty string, and
     * any other value is returned unchanged.
     */
    public static String readSetting(r7.c_2 settings, String key, String fallback) {
        String val = settings.b(key);
        if (val.isEmpty()) return fallback;
        else if (val.equals("none")) return "";
        return val;
    }

    /**
     * Reads settings from source.
     */
    @Override
    public void loadSettings(r7.c_2 settings) {
        // The numeric value is narrowed to int.
        CURRENT_VERSION = (int) settings.a("de_min_store");

        // Each current field value serves as the fallback, so a missing key keeps the previous
        // value. These fields must hold Strings or null, or the casts throw.
        host = readSetting(settings, "br_iap1", (String) host);
        delegate = readSetting(settings, "br_iap2", (String) delegate);
        hiddenViews = readSetting(settings, "br_iap3", (String) hiddenViews);
        pending = readSetting(settings, "br_iap9", (String) pending);
    }

    /**
     * Save settings to a map.
     */
    @Override
    public void saveSettings(TreeMap tree) {
        // Writes the same five keys that loadSettings reads, with strings stored unchanged; an
        // empty string is saved as such and reads back as the fallback.
        tree.put("de_min_store", CURRENT_VERSION);
        tree.put("br_iap1", (String) host);
        tree.put("br_iap2", (String) delegate);
        tree.put("br_iap3", (String) hiddenViews);
        tree.put("br_iap9", (String) pending);
    }

    /**
     * The volume is fixed at 0.0, so the range check always passes. It is applied through the
     * component's a().a(...), and the controller's d is set to true.
     */
    public static void configureAdsVolume() {
        double volume = 0.0F;

        if (0.0 <= volume && volume <= 1.0) {
            x9_2.a.getClass();

            ((ga0) nr0.a())
                    .a()
                    .a(0.0F);

            zi adHostController
                    =
                    (zi) ((ga0) (x9_2) ((kotlin.Lazy) nr0.c).getValue()).m0.get();

            adHostController.d = true;
        } else {
            throw new IllegalArgumentException("App volume: 0.0 is not in the range [0, 1]");
        }
    }

    /**
     * Does nothing for ":memory:" in any case, or for a name that is empty after trimming.
     * SQLiteDatabase.deleteDatabase also removes the file's companion journal files. Failures are
     * logged and swallowed. Example: "  " trims to nothing, so nothing is deleted.
     */
    public static void deleteDatabaseFile(String fileName) {
        if (!fileName.equalsIgnoreCase(":memory:")) {
            CharSequence trimmedFileName = fileName;
            int length = trimmedFileName.length() - 1;
            int startIndex = 0;
            boolean startFound = false;

            // Trim characters up to ' ' from both ends
            while (startIndex <= length) {
                // Any character at or below code 32, the space, counts as trimmable, the same rule
                // Kotlin's trim uses.
                boolean isWhitespace = kotlin.jvm.internal.Intrinsics.compare(trimmedFileName.charAt(!startFound ? startIndex : length), 32) <= 0;
                if (!startFound) {
                    if (!isWhitespace) {
                        startFound = true;
                    } else {
                        ++startIndex;
                    }
                } else {
                    if (!isWhitespace) {
                        break;
                    }

                    --length;
                }
            }

            if (trimmedFileName.subSequence(startIndex, length + 1).toString().length() != 0) {
                Log.w("SupportSQLite", "deleting the database file: " + fileName);

                try {
                    // The untrimmed name is passed to File; trimming only decides whether a
                    // deletion is attempted.
                    SQLiteDatabase.deleteDatabase(new File(fileName));
                } catch (Exception error) {
                    Log.w("SupportSQLite", "delete failed: ", error);
                }
            }
        }
    }
}
