/*
 * Startup task that builds the Room database, reads the level set from the shades.bin asset
 * through a LevelRecord, loads the saved level states sized to the level count, and creates the
 * shared fonts. Everything is then handed to the AppDataStore. A failed asset read does not stop
 * the task: the error goes to the store along with a level set that has no levels.
 */
package app.startup;

import android.content.res.AssetManager;
import android.util.Log;

import androidx.room.Room;

import com.solmevel.palavras_cruzadas_diretas.GlobalApp;
import com.solmevel.palavras_cruzadas_diretas.database.GameStateDatabase;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ThreadPoolExecutor;

import app.ads.AdManager;
import app.prefs.AppPrefs;
import app.prefs.LevelRecord;
import app.prefs.TaggedHolder;
import app.prefs.TypefaceHolder;
import app.storage.StreamSource;
import data.AppDataStore;

/**
 * Loads the app data on the data executor: opens the game database, reads the level set from
 * shades.bin and the saved level states, then hands them to the store.
 */
public final class AppInitTask implements Runnable {
    public final GlobalApp app;
    public final AppDataStore store;
    public final AppPrefs prefs;
    public final ThreadPoolExecutor executor;

    public AppInitTask(GlobalApp app, AppDataStore store, AppPrefs prefs, ThreadPoolExecutor executor) {
        this.app = app;
        this.store = store;
        this.prefs = prefs;
        this.executor = executor;
    }

    @Override
    public void run() {
        // Both migrations are registered, so a database at version 1 or 2 is upgraded when it
        // opens.
        GameStateDatabase db = Room.databaseBuilder(app, GameStateDatabase.class, "game_state.db")
                .addMigrations(GameStateDatabase.MIGRATION_1_2, GameStateDatabase.MIGRATION_2_3)
                .setQueryExecutor(executor)
                .build();
        // The executor and both DAOs are stored on the database object, so later code can reach
        // them without rebuilding them.
        db.queryExecutor = executor;
        db.gameStateDao = db.gameStateDao();
        db.langDaoInstance = db.langDao();

        LevelRecord levels = new LevelRecord(app.getAssets());
        IOException error = null;
        // try-with-resources closes the asset stream whether or not the read succeeds.
        try (InputStream stream = ((AssetManager) levels.owner).open("shades.bin")) {
            StreamSource source = new StreamSource();
            source.stream = stream;
            source.offset = 0;
            ((AdManager) levels.delegate).load(app, source);
        } catch (IOException e) {
            Log.e("AssetsDB", "Scanwords cannot load", e);
            error = e;
        }

        // After a failed read, levels.count() is 0, so the state table is built for zero levels.
        TaggedHolder states = new TaggedHolder(db, levels.count());
        states.loadCells();
        // Creates the shared fonts here, off the UI thread, before any page asks for them.
        TypefaceHolder.getInstance(app);
        store.userData = prefs;
        // The last step, after userData is set, so the store only receives fully prepared data.
        store.loaded(db, levels, states, error);
    }
}
