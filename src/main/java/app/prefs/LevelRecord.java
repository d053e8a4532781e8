/*
 * Mutable holder whose fields serve three unrelated uses. Which fields are set depends on the
 * constructor used and on the caller.
 */
package app.prefs;

import android.content.res.AssetManager;
import android.os.Handler;

import app.ads.AdManager;

/**
 * A record that R8 shared between several holders. The level set (constructor with the assets):
 * owner is the AssetManager it is read from and delegate its loader, which holds the levels. The
 * level-list images (instance): the two preview bitmaps. The ad request pool: cache, handler and
 * slots.
 */
public final class LevelRecord {
    /** The level-list preview bitmaps, decoded once (StartLevelAdapter). */
    public static LevelRecord instance;

    public Object owner;
    public Object delegate;
    public Object gridBitmap;
    public Object filledGridBitmap;
    /** Ad request pool: loaded ads per slot, the UI handler, and the slots of a request. */
    public Object cache;
    public Handler handler;
    public Object slots;

    public LevelRecord() {
    }

    /**
     * count casts delegate to the level loader, so this constructor must be the one used when
     * counting levels.
     */
    public LevelRecord(AssetManager assets) {
        owner = assets;
        delegate = new AdManager();
    }

    /** Number of levels. */
    public final int count() {
        // Works only on a record made with the assets constructor. It returns 0 until the loader
        // has read the file.
        return ((AdManager) delegate).count();
    }
}
