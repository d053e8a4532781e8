/*
 * Bundles unrelated helpers behind one int tag, kind, and two untyped slots, source and data,
 * whose types are fixed by whichever constructor built the object. Each method casts the slots to
 * the types its own constructor stored, so it works only on a holder of that kind: loadCells and
 * getOrCreate need the level-state holder, getFirstChildHeight and getVerticalLayoutManager the
 * RecyclerView one, getString the Resources one, and the window-insets listener the ViewPager one.
 * The remaining methods take whatever the three-argument constructor or direct writes to the
 * public fields put in the slots. The static instance lets getBannerHeight read ad settings from a
 * holder built from StartPage.
 */
package app.prefs;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.graphics.Rect;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.util.Xml;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.settings.AdSettings;
import app.settings.RemoteSettings;
import app.storage.SettingsDatabaseHelper;

import com.solmevel.palavras_cruzadas_diretas.R;
import com.solmevel.palavras_cruzadas_diretas.StartPage;
import com.solmevel.palavras_cruzadas_diretas.database.GameStateDatabase;
import com.solmevel.palavras_cruzadas_diretas.database.GameStateDatabase_Impl;
import com.solmevel.palavras_cruzadas_diretas.database.GameStateDao;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.IOException;
import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.spec.ECField;
import java.security.spec.ECFieldFp;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.EllipticCurve;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ScheduledExecutorService;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.concurrent.FirebaseExecutors;
import com.google.firebase.inject.Provider;

import app.prefs.d_2;

import n1.l_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParserException;

import com.google.android.gms.common.internal.Preconditions;

import q9.a0_2;
import okhttp3.Request;

import s7.n_2;

import x.j_2;
import x.o_2;

public final class TaggedHolder implements OnCompleteListener, OnApplyWindowInsetsListener {

    /**
     * Holds the Room database for kind 0, the package name for kind 6, a scratch Rect for kind 10
     * and the RemoteSettings array for kind 20; read it only through the cast the matching method
     * expects.
     */
    public Object source;
    /**
     * Holds the LevelState array for kind 0, the key=value list for kind 5, Resources for kind 6,
     * the RecyclerView for kind 10 and the remote-config object for kind 20.
     */
    public Object data;
    /**
     * Read only by getBannerHeight, which casts its source to RemoteSettings[] and reads index 1,
     * so it must hold a kind-20 holder or stay null.
     */
    public static TaggedHolder instance;
    public final int kind;

    public TaggedHolder(int kind) {
        this.kind = kind;
    }

    public TaggedHolder(int kind, Object source, Object data) {
        this.kind = kind;
        this.source = source;
        this.data = data;
    }

    public TaggedHolder(GameStateDatabase gameStateDatabase, int maxLevels) {
        // The array length caps level ids: loadCells skips rows at or above maxLevels, and
        // getOrCreate throws ArrayIndexOutOfBoundsException for them.
        kind = 0; data = new LevelState[maxLevels]; source = gameStateDatabase;
    }

    /**
     * Creates an all-zero LevelState on first access and keeps it in the array, so later calls for
     * the same id return the same object.
     */
    public LevelState getOrCreate(int levelId) {
        LevelState[] states = (LevelState[]) data;
        if (states[levelId] == null) {
            states[levelId] = new LevelState(levelId, 0L, 0L, 0L, (byte) 0);
        }
        return states[levelId];
    }

    // Reads all saved level states; rows whose levelId does not fit the array are skipped.
    public void loadCells() {
        int length = ((LevelState[]) data).length;
        GameStateDao dao = ((GameStateDatabase) source).gameStateDao;
        int index = 0;
        // Reads every row of game_state_v1 with no bound arguments; the finally block closes the
        // cursor and releases the query even when a column lookup throws.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM game_state_v1", 0);
        RoomDatabase database = (GameStateDatabase_Impl) dao.database;
        // Room's assertNotMainThread throws on the main thread, so loadCells has to run on a
        // background thread.
        database.assertNotMainThread();
        Cursor cursor = database.query(query);
        ArrayList list;
        try {
            int levelIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "levelId");
            int questionMaskIndex = CursorUtil.getColumnIndexOrThrow(cursor, "questionMask");
            int lowCellMaskIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lowCellMask");
            int highCellMaskIndex = CursorUtil.getColumnIndexOrThrow(cursor, "highCellMask");
            int fillPartIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fillPart");
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                int levelId = cursor.getInt(levelIdIndex);
                long questionMask = cursor.getLong(questionMaskIndex);
                long lowCellMask = cursor.getLong(lowCellMaskIndex);
                long highCellMask = cursor.getLong(highCellMaskIndex);
                // fillPart is read as a short and then narrowed, so stored values outside
                // -128..127 wrap around.
                byte fillPart = (byte) cursor.getShort(fillPartIndex);
                list.add(new LevelState(levelId, questionMask, lowCellMask, highCellMask, fillPart));
            }
        } finally {
            cursor.close();
            query.release();
        }
        // The array is filled only after the cursor is closed, so a failed read leaves the
        // previously loaded states untouched.
        int size = list.size();
        while (index < size) {
            Object item = list.get(index);
            index++;
            LevelState state = (LevelState) item;
            int levelId = state.levelId;
            // Rows sharing a levelId overwrite one another, and the last one in cursor order wins.
            if (levelId < length) {
                ((LevelState[]) data)[levelId] = state;
            }
        }
    }

    public TaggedHolder(String t, x4.f_2 l, f5.t_2 e) {
        kind = 1; source = t; data = l;
    }

    public TaggedHolder(i9.f_2 t, i9.b_2 a) {
        kind = 2;
        i9.d_2 firstDefault = i9.d_2.i;
        i9.e secondDefault = i9.e.i;
        data = t; source = a;
    }

    /**
     * Appends "key=value" to the kind-5 list, with the value rendered by String.valueOf so a null
     * value becomes "null"; for example (3, "size") adds "size=3". The builder is presized to the
     * exact length.
     */
    public void addParam(Object value, String key) {
        int keyLength = key.length();
        String stringValue = String.valueOf(value);
        int nameLength = stringValue.length();
        String nameValue =
                new StringBuilder(keyLength + 1 + nameLength)
                        .append(key)
                        .append("=")
                        .append(stringValue)
                        .toString();
        ((ArrayList)data).add(nameValue);
    }

    /**
     * Checks the scalar from source against the group order, recomputes a point from the generator
     * and that scalar with a bitwise ladder over BigInteger coordinates, and accepts only if the
     * result equals the public point held in data; on acceptance it returns a new s6.d_2 built
     * from the same two slots.
     */
    public s6.d_2 buildPrivateKey() throws GeneralSecurityException {
        s6.e pk = (s6.e)data;
        if(pk == null) throw new GeneralSecurityException("Cannot build without a ecdsa public key");
        d_2 priv = (d_2)source;
        if(priv == null) throw new GeneralSecurityException("Cannot build without a private value");
        BigInteger privateKey = (BigInteger)priv.b;
        ECPoint publicPoint = pk.d;
        s6.a_2 ecdsaParams = pk.c.h;
        ECParameterSpec ecParameterSpec = ecdsaParams.b;
        BigInteger orderIr = ecParameterSpec.getOrder();
        // Checks whether the private key is in the interval [1, n-1].
        if (privateKey.signum() <= 0 || privateKey.compareTo(orderIr) >= 0) {
            throw new GeneralSecurityException("Invalid private value");
        }
        ECParameterSpec spec = ecdsaParams.b;
        ECPoint publicPoint2 = spec.getGenerator();
        BigInteger k = privateKey;

        // The spec has to match one of three fixed parameter sets before any point arithmetic
        // runs.
        if (!q6.e.e(spec, q6.e.a)
                && !q6.e.e(spec, q6.e.b)
                && !q6.e.e(spec, q6.e.c)) {
            throw new GeneralSecurityException("spec must be NIST P256, P384 or P521");
        }
        if (k.signum() != 1) {
            throw new GeneralSecurityException("k must be positive");
        }
        if (k.compareTo(spec.getOrder()) >= 0) {
            throw new GeneralSecurityException("k must be smaller than the order of the generator");
        }

        final EllipticCurve curve = spec.getCurve();
        ECPoint publicPoint3 = publicPoint2;

        // Check that the generator is on the curve.
        q6.e.b(publicPoint3, curve);
        // The curve coefficient A and the prime p are passed into every ladder step.
        BigInteger a = spec.getCurve().getA();

        final ECField field = curve.getField();
        BigInteger p1;
        q6.d_2 a1, d1;
        // Only prime fields are accepted; a curve over any other field type throws here.
        if (field instanceof ECFieldFp) {
            BigInteger p = ((ECFieldFp) field).getP();
            p1 = p;
            // a1 starts from the point at infinity and d1 from the generator, both prepared for
            // modulus p.
            a1 = q6.e.f(ECPoint.POINT_INFINITY, p);
            d1 = q6.e.f(publicPoint3, p);
        } else {
            throw new GeneralSecurityException("Only curves over prime order fields are supported");
        }
        // Scans from index k.bitLength() down to 0. That top index lies above the highest set bit,
        // so the first step always takes the zero branch. Both branches make the same two calls
        // with a1 and d1 in swapped roles, so every bit costs the same pair of calls.
        for (int i = k.bitLength(); i >= 0; i--) {
            if (k.testBit(i)) {
                // The i-th bit of k is 1 => a = a + d and d = 2*d
                a1 = q6.e.a(a1, d1, a, p1);
                d1 = q6.e.c(d1, a, p1);
            } else {
                // The i-th bit of k is 0 => d = a + d and a = 2*a
                d1 = q6.e.a(a1, d1, a, p1);
                a1 = q6.e.c(a1, a, p1);
            }
        }

        final q6.d_2 res = a1;
        ECPoint publicPoint4;
        // res carries three coordinates a, b, c: a zero c maps to the point at infinity, otherwise
        // x = a/c² and y = b/c³ mod p. For example, with p = 7 and c = 2, zInv = 4 and zInv2 = 16
        // mod 7 = 2, so x = 2a mod 7.
        if (res.c.equals(BigInteger.ZERO)) {
            publicPoint4 = ECPoint.POINT_INFINITY;
        } else {
            BigInteger zInv = res.c.modInverse(p1);
            BigInteger zInv2 = zInv.multiply(zInv).mod(p1);
            BigInteger x = res.a.multiply(zInv2).mod(p1);
            BigInteger y = res.b.multiply(zInv2).mod(p1).multiply(zInv).mod(p1);
            publicPoint4 = new ECPoint(x, y);
        }
        ECPoint publicPoint5 = publicPoint4;
        q6.e.b(publicPoint5, curve);
        // The recomputed point must equal the public point from data, otherwise the private and
        // public values do not form a pair.
        if(!publicPoint5.equals(publicPoint)) throw new GeneralSecurityException("Invalid private value");

        return new s6.d_2((s6.e)data, (d_2)source);
    }

    public TaggedHolder(Object className) {
        // source only supplies the simple class name that heads toString's output.
        kind = 5; source = className; data = new ArrayList<String>();
    }

    @Override
    public String toString() {
        // Only kinds 5 and 9 produce custom text; every other kind falls back to Object's
        // class@hash form.
        switch (kind) {
            case 5: {
                // A source of class Foo with "a=1" and "b=2" added by addParam prints "Foo{a=1,
                // b=2}", and an empty list prints "Foo{}".
                StringBuilder sb = new StringBuilder(100);
                sb.append(source.getClass().getSimpleName()).append('{');
                ArrayList<String> list = (ArrayList<String>)data;
                int s = list.size();
                for(int i = 0; i < s; i++) {
                    sb.append((String)list.get(i));
                    if (i < s - 1) {
                        sb.append(", ");
                    }
                }
                return sb.append('}').toString();
            }
            case 9: {
                String out = "[ ";
                // Prints the first nine entries of data's h array and then data itself; the kind-9
                // constructor sets only source, so unless data is assigned afterwards the output
                // is "[ ] null".
                if(data != null) for(int i = 0; i < 9; i++) out+= ((s.f_2)data).h[i]+" ";
                out += "] ";
                out += (s.f_2)data;
                return out;
            }
            default:
                return super.toString();
        }
    }

    /**
     * Keeps the Resources and the name of the package that owns the given string resource, so that
     * getString later looks up names inside that package. A null context throws through
     * checkNotNull.
     */
    public TaggedHolder(Context e) {
        kind = 6;
        Preconditions.checkNotNull(e);
        Resources r = e.getResources();
        data = r;
        source = r.getResourcePackageName(R.string.common_google_play_services_unknown_issue);
    }

    public TaggedHolder() {
        kind = 7; n4.c_2 p = n4.c_2.d; data = new SparseIntArray(); source = p;
    }

    public TaggedHolder(androidx.constraintlayout.solver.PriorityGoalRow t_) {
        kind = 9; source = t_;
    }

    public TaggedHolder(RecyclerView t_) {
        kind = 10; source = new Rect(); data = t_;
    }

    /**
     * Returns 0 when there are no children; otherwise it returns the first child's height
     * including decorations and margins, measured into the reused Rect so that no Rect is
     * allocated per call.
     */
    public int getFirstChildHeight() {
        RecyclerView recyclerView = (RecyclerView)data;
        Rect rect = (Rect)source;
        if(recyclerView.getChildCount() == 0) return 0;
        View view = recyclerView.getChildAt(0);
            recyclerView.getLayoutManager().getDecoratedBoundsWithMargins(view, rect);
        return rect.height();
    }

    public TaggedHolder(w6.f_2 firebaseVersionProv, k7.d_2 firebaseResourcesProv, s7.i_2 firebaseRemoteConfigProv, s7.c_2 firstTimeFlagProv, Context context, n_2 defaultsConfig, ScheduledExecutorService executor) {
        // The same LinkedHashSet object is stored in data and also passed into the s7.l_2 built
        // for source.
        kind = 12; LinkedHashSet flaggedBuilds = new LinkedHashSet<>(); data = flaggedBuilds;
        source = new s7.l_2(firebaseVersionProv, firebaseResourcesProv, firebaseRemoteConfigProv, firstTimeFlagProv, context, flaggedBuilds, defaultsConfig, executor);
    }

    public TaggedHolder(Provider localeProv) {
        // The map is wrapped with Collections.synchronizedMap, so single get and put calls lock
        // it, but iterating needs a manual synchronized block on the map.
        kind = 13; source = Collections.synchronizedMap(new HashMap<>()); data = localeProv;
    }

    public TaggedHolder(Request selector, a0_2 sink) {
        kind = 14; data = selector; source = sink;
    }

    public TaggedHolder(EditText editText) {
        kind = 17;
        data = editText;
        // The watcher is attached before the editable factory is installed.
        y0.h textWatcher = new y0.h(editText);
        source = textWatcher;
        editText.addTextChangedListener(textWatcher);
        // Double-checked locking: the unlocked read skips the lock once the factory exists, and
        // the second read inside the lock keeps two threads from both creating one.
        if (y0.a_2.b == null) {
            Object lock = y0.a_2.a;
            synchronized (lock) {
                if (y0.a_2.b == null) {
                    Class cls = y0.a_2.class;
                    y0.a_2 factory = new y0.a_2();
                    try {
                        // The class is looked up by name without being initialized; the result is
                        // stored only on success, any Throwable is ignored, and the factory is
                        // published either way.
                        y0.a_2.c = Class.forName("android.text.DynamicLayout$ChangeWatcher", false, cls.getClassLoader());
                    } catch (Throwable ignored) {
                    }
                    y0.a_2.b = factory;
                }
            }
        }
        // Every EditText passed to this constructor gets the same shared factory instance.
        editText.setEditableFactory(y0.a_2.b);
    }

    /**
     * Never returns less than 240. It returns 240 when instance is null or index 1 of its settings
     * array is null, and otherwise the larger of the remote bannerHeight and 240, so 180 gives 240
     * and 320 gives 320.
     */
    public static int getBannerHeight() {
        if(instance == null) return 240;
        Object dataAdsArray = instance.source;
        RemoteSettings[] adsArray = (RemoteSettings[]) dataAdsArray;
        AdSettings adBanner = (AdSettings) adsArray[1];
        return adBanner != null ? Math.max(adBanner.bannerHeight, 240) : 240;
    }

    public TaggedHolder(ViewPager viewPager) {
        kind = 18;
        source = viewPager;
        Rect rect = new Rect();
        // The Rect is scratch storage that onApplyWindowInsets reuses on every call.
        data = rect;
    }

    /**
     * If s is already consumed, it is returned unchanged. Otherwise, each of the four sides keeps the
     * smallest value across s and what every child returns. The shared Rect only serves as storage
     * for the four ints.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat adRequestParams) {
        ViewPager viewPager = (ViewPager)source;
        WindowInsetsCompat s =
                ViewCompat.onApplyWindowInsets(view, adRequestParams);
        if(s.isConsumed()) return s;
        Rect r = (Rect)data;
        r.left = s.getSystemWindowInsetLeft();
        r.top = s.getSystemWindowInsetTop();
        r.right = s.getSystemWindowInsetRight();
        r.bottom = s.getSystemWindowInsetBottom();

        int viewCount = viewPager.getChildCount();
        for (int index = 0; index < viewCount; ++index) {
            // Every child gets the same insets s, not what an earlier sibling returned, so a child
            // that consumes insets does not hide them from the children after it.
            WindowInsetsCompat adRequestParams2 = ViewCompat.dispatchApplyWindowInsets(viewPager.getChildAt(index), s);
            r.left = Math.min(adRequestParams2.getSystemWindowInsetLeft(), r.left);
            r.top = Math.min(adRequestParams2.getSystemWindowInsetTop(), r.top);
            r.right = Math.min(adRequestParams2.getSystemWindowInsetRight(), r.right);
            r.bottom = Math.min(adRequestParams2.getSystemWindowInsetBottom(), r.bottom);
        }
        // For example, if s has top 80 and two children return tops 80 and 0, the returned insets
        // have top 0.
        return s.replaceSystemWindowInsets(r.left, r.top, r.right, r.bottom);
    }

    public TaggedHolder(StartPage parent) {
        kind = 20;
        // Index 0 holds the local settings and index 1 the ad settings; getBannerHeight reads
        // index 1, so this order must stay.
        RemoteSettings[] localsDataArr = new RemoteSettings[2];
        source = localsDataArr;
        // Every string field gets a non-null default before the remote values are read.
        SettingsDatabaseHelper localsData = new SettingsDatabaseHelper(4, (byte) 0);
        localsData.version = 1;
        localsData.host = "";
        localsData.delegate = "";
        localsData.hiddenViews = "";
        localsData.pending = "";
        localsDataArr[0] = localsData;
        AdSettings adsData = new AdSettings();
        adsData.label = "";
        adsData.firstUnitId = "YOUR_AD_UNIT_ID_1";
        adsData.secondUnitId = "YOUR_AD_UNIT_ID_2";
        adsData.bannerHeight = 240;
        localsDataArr[1] = adsData;

        // If w6.f_2.b() throws IllegalStateException, w6.f_2.e(parent) runs first, so the second
        // b() call follows an initialization attempt.
        try {
            w6.f_2 instance = w6.f_2.b();
        } catch (IllegalStateException ignored) {
            w6.f_2.e(parent);
        }

        w6.f_2 firebaseApp = w6.f_2.b();
        firebaseApp.a();
        data = ((r7.j_2)firebaseApp.d.a(r7.j_2.class)).c();

        // Defaults from every non-null section are gathered into one sorted map; for a key two
        // sections share, the later section's value wins.
        TreeMap csddDefaultsMap = new TreeMap();
        for (RemoteSettings section : (RemoteSettings[]) source) {
            if (section != null) section.addDefaults(csddDefaultsMap);
        }
        r7.c_2 remoteConfig = (r7.c_2) data;
        Map map = csddDefaultsMap;

        // Each default becomes a string: byte arrays are decoded with the default charset and
        // everything else goes through toString, so a null value throws NullPointerException.
        HashMap hashMap = new HashMap();
        Set<Map.Entry> entrySet = map.entrySet();
        for (Map.Entry entry : entrySet) {
            Object value = entry.getValue();
            if (value instanceof byte[]) {
                hashMap.put(entry.getKey(), new String((byte[]) value));
            } else {
                hashMap.put(entry.getKey(), value.toString());
            }
        }
        // If the JSON conversion fails, the error is logged, defaults stays null and the defaults
        // write below is skipped.
        s7.e defaults = null;
        try {
            s7.d_2 builder = s7.e.c();
            builder.a = new JSONObject(hashMap);
            defaults = builder.a();
        } catch (JSONException e) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
            Tasks.forResult(null);
        }
        if (defaults != null) {
            // The defaults write is started as a task, and the constructor does not wait for it.
            Task task = remoteConfig.e.d(defaults);
            b.k0_2 continuation = new b.k0_2(21);
            task.onSuccessTask(FirebaseExecutors.directExecutor(), continuation);
        }

        d3.a_2 cacheExpirationSecondsBuilder = new d3.a_2(0);
        int[] handlerValues = s7.i_2.j;
        // 21600 seconds is six hours; that value is copied into a second builder object, and that
        // object is what gets passed on.
        cacheExpirationSecondsBuilder.a = 21600L;

        d3.a_2 settings = new d3.a_2(0);
        long j = cacheExpirationSecondsBuilder.a;
        settings.a = j;

        // Tasks.call schedules the settings update on the executor held by remoteConfig and
        // returns without waiting.
        Tasks.call(remoteConfig.b, new b.d_2(5, remoteConfig, settings));

        // Each section reads from the config object right after the two tasks are started, without
        // waiting for either of them to complete.
        for (RemoteSettings section : (RemoteSettings[]) source) {
            if (section != null) section.readFrom((r7.c_2) data);
        }
    }

    /**
     * Builds one entry per element of the container's rollouts JSONArray, stamped with the
     * container's version, using only the first affected parameter key. The value comes from
     * data's config when that config has the key, otherwise from source's config, and otherwise it
     * is the empty string. Any JSON error stops the whole build and is rethrown wrapped in r7.d_2.
     */
    public v7.d_2 buildRolloutsState(s7.e configContainer) throws r7.d_2 {
        JSONArray rollouts = configContainer.g;
        long version = configContainer.f;
        HashSet set = new HashSet<>();
        int index = 0;
        while (index < rollouts.length()) {
            try {
                JSONObject rollout = rollouts.getJSONObject(index);
                String rolloutId = rollout.getString("rolloutId");
                JSONArray keys = rollout.getJSONArray("affectedParameterKeys");
                // With more than one key only a warning is logged; with no keys, optString returns
                // "" and the entry gets an empty parameter key.
                if (keys.length() > 1) {
                    Log.w("FirebaseRemoteConfig",
                            String.format("Rollout has multiple affected parameter keys.Only the first key will be included in RolloutsState. rolloutId: %s, affectedParameterKeys: %s",
                            rolloutId, keys));
                }
                String parameterKey = keys.optString(0, "");
                // JSONObject.getString throws JSONException for a missing key, which is caught and
                // treated as no value.
                s7.e primaryConfig = ((s7.c_2) data).c();
                String fallbackValue = null;
                String value;
                if (primaryConfig != null) {
                    try {
                        value = primaryConfig.b.getString(parameterKey);
                    } catch (JSONException missing) {
                        value = null;
                    }
                } else {
                    value = null;
                }
                // For example, a key missing from data's config but set to "blue" in source's
                // config yields the value "blue".
                if (value == null) {
                    s7.e fallbackConfig = ((s7.c_2) source).c();
                    if (fallbackConfig != null) {
                        try {
                            fallbackValue = fallbackConfig.b.getString(parameterKey);
                        } catch (JSONException missing) {}
                    }
                    if (fallbackValue != null) {
                        value = fallbackValue;
                    } else {
                        value = "";
                    }
                }
                int ignored = v7.e.a;
                v7.b_2 builder = new v7.b_2();
                if (rolloutId == null) {
                    throw new NullPointerException("Null rolloutId");
                }
                builder.a = rolloutId;
                String variantId = rollout.getString("variantId");
                if (variantId == null) {
                    throw new NullPointerException("Null variantId");
                }
                builder.b = variantId;
                if (parameterKey == null) {
                    throw new NullPointerException("Null parameterKey");
                }
                builder.c = parameterKey;
                builder.d = value;
                builder.e = version;
                builder.f |= 1;
                // Entries are collected in a HashSet, so entries that compare equal collapse into
                // one and no order is kept.
                set.add(builder.a());
                index++;
            } catch (JSONException e) {
                throw new r7.d_2("Exception parsing rollouts metadata to create RolloutsState.", e);
            }
        }
        return new v7.d_2(set);
    }

    /**
     * Looks the name up as a string resource in the stored package. getIdentifier returns 0 on a
     * miss, which this method turns into null.
     */
    public String getString(String name) {
        String packageName = (String) source;
        Resources resources = (Resources) data;
        int identifier = resources.getIdentifier(name, "string", packageName);
        if (identifier == 0) {
            return null;
        }
        return resources.getString(identifier);
    }

    /**
     * Returns the manager only when it is a LinearLayoutManager with vertical orientation (1); any
     * other manager, or no manager at all, gives null.
     */
    public LinearLayoutManager getVerticalLayoutManager() {
        RecyclerView.LayoutManager layoutManager = ((RecyclerView) data).getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return null;
        }
        LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
        if (manager.getOrientation() != 1) {
            return null;
        }
        return manager;
    }

    /**
     * Looks through the start tag's attributes for id, and only when it finds one parses the rest
     * of the document into a new set, stores that set in source under the id and returns. Without
     * an id attribute, nothing is parsed or stored.
     */
    public void loadConstraintSet(Context context, XmlResourceParser parser) {
        o_2 constraintSet = new o_2();
        int attributeCount = parser.getAttributeCount();
        for (int i = 0; i < attributeCount; i++) {
            String attributeName = parser.getAttributeName(i);
            String attributeValue = parser.getAttributeValue(i);
            if (attributeName != null && attributeValue != null && "id".equals(attributeName)) {
                int identifier;
                // "@+id/name" resolves through resources, and a miss there gives 0, not -1.
                // Without a slash, the first character is dropped and the rest is parsed, so "#12"
                // gives 12. A non-numeric rest throws NumberFormatException, and a one-character
                // value logs an error and keeps -1.
                if (attributeValue.contains("/")) {
                    String name = attributeValue.substring(attributeValue.indexOf('/') + 1);
                    identifier = context.getResources().getIdentifier(name, "id", context.getPackageName());
                } else {
                    identifier = -1;
                }
                if (identifier == -1) {
                    if (attributeValue.length() > 1) {
                        identifier = Integer.parseInt(attributeValue.substring(1));
                    } else {
                        Log.e("ConstraintLayoutStates", "error in parsing id");
                    }
                }
                try {
                    int eventType = parser.getEventType();
                    j_2 constraint = null;
                    // Event types: 0 start document, 1 end document, 2 start tag, 3 end tag.
                    parsing: for (; eventType != 1; eventType = parser.next()) {
                        if (eventType != 0) {
                            if (eventType != 2) {
                                // End tags are matched case-insensitively; guideline, constraint
                                // and constraintoverride store the open constraint in the set's
                                // map and clear it, and all other end tags are skipped.
                                if (eventType == 3) {
                                    switch (parser.getName().toLowerCase(Locale.ROOT)) {
                                        case "guideline":
                                            break;
                                        case "constraint":
                                            break;
                                        case "constraintoverride":
                                            break;
                                        case "constraintset":
                                            break parsing;
                                        default:
                                            continue;
                                    }
                                    constraintSet.c.put(constraint.a, constraint);
                                    constraint = null;
                                }
                            } else {
                                // Start tags are matched case-sensitively, so "constraint" in
                                // lower case is ignored here.
                                switch (parser.getName()) {
                                    case "Layout":
                                        // Layout, Motion, PropertySet and Transform pass their
                                        // attributes to the open constraint and throw when no
                                        // Constraint, Guideline, Barrier or ConstraintOverride
                                        // start tag came before them.
                                        if (constraint == null) {
                                            throw new RuntimeException("XML parser error must be within a Constraint "
                                                    + parser.getLineNumber());
                                        }
                                        constraint.d.a(context, Xml.asAttributeSet(parser));
                                        continue;
                                    case "Motion":
                                        if (constraint == null) {
                                            throw new RuntimeException("XML parser error must be within a Constraint "
                                                    + parser.getLineNumber());
                                        }
                                        constraint.c.a(context, Xml.asAttributeSet(parser));
                                        continue;
                                    case "ConstraintOverride":
                                        constraint = o_2.c(context, Xml.asAttributeSet(parser), true);
                                        continue;
                                    case "PropertySet":
                                        if (constraint == null) {
                                            throw new RuntimeException("XML parser error must be within a Constraint "
                                                    + parser.getLineNumber());
                                        }
                                        constraint.b.a(context, Xml.asAttributeSet(parser));
                                        continue;
                                    case "Transform":
                                        if (constraint == null) {
                                            throw new RuntimeException("XML parser error must be within a Constraint "
                                                    + parser.getLineNumber());
                                        }
                                        constraint.e.a(context, Xml.asAttributeSet(parser));
                                        continue;
                                    // Guideline and Barrier open a new constraint the same way
                                    // Constraint does and then set one extra field on it.
                                    case "Guideline":
                                        constraint = o_2.c(context, Xml.asAttributeSet(parser), false);
                                        constraint.d.a = true;
                                        continue;
                                    // CustomMethod and CustomAttribute break out of the switch so
                                    // that ConstraintAttribute.parse reads them into the open
                                    // constraint.
                                    case "CustomMethod":
                                        break;
                                    case "Barrier":
                                        constraint = o_2.c(context, Xml.asAttributeSet(parser), false);
                                        constraint.d.h0 = 1;
                                        continue;
                                    case "CustomAttribute":
                                        break;
                                    case "Constraint":
                                        constraint = o_2.c(context, Xml.asAttributeSet(parser), false);
                                        continue;
                                    default:
                                        continue;
                                }
                                if (constraint == null) {
                                    throw new RuntimeException("XML parser error must be within a Constraint "
                                            + parser.getLineNumber());
                                }
                                androidx.constraintlayout.widget.ConstraintAttribute.parse(context, parser, constraint.f);
                            }
                        } else {
                            parser.getName();
                        }
                    }
                } catch (XmlPullParserException e) {
                    Log.e("ConstraintSet", "Error parsing XML resource", e);
                } catch (IOException e) {
                    Log.e("ConstraintSet", "Error parsing XML resource", e);
                }
                ((SparseArray) source).put(identifier, constraintSet);
                return;
            }
        }
    }

    /**
     * Runs for every completion outcome, so the removal happens whether the task succeeded, failed
     * or was cancelled.
     */
    @Override
    public void onComplete(Task task) {
        ((p4.j_2) source).b.remove((TaskCompletionSource) data);
    }

}
