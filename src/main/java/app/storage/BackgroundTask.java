/*
 * A Runnable that keeps a kind code and two untyped arguments, and when run casts them by kind and
 * does one of several unrelated jobs. Kind 4 builds a binary snapshot of local progress from the
 * Room tables and preferences and POSTs it. Kind 5 parses a downloaded snapshot, merges it into
 * the stored game states and applies the start offset and statistics on the UI thread. Kind 12
 * wires startup state, and kinds 14 and above save one LevelState. Callers must pair each kind
 * with matching argument types, or the casts throw ClassCastException. Kinds that touch the
 * database call assertNotMainThread and must run on a worker thread.
 */
package app.storage;

import ads_mobile_sdk.qx2;
import ads_mobile_sdk.re2;
import ads_mobile_sdk.t83;
import ads_mobile_sdk.ts1;

import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.util.Log;
import android.webkit.WebSettings;

import ads.mobile.support.ServiceDispatcher;

import app.ads.AdManager;
import app.consent.ui.McpStateManager;
import data.AppDataStore;
import app.board.FillRects;
import app.prefs.AppPrefs;
import app.prefs.LangPreference;
import app.prefs.LevelRecord;
import app.prefs.LevelState;
import app.prefs.ReferrerDetails;
import app.prefs.TaggedHolder;
import app.prefs.TypefaceHolder;
import app.startup.AppInitTask;
import app.ui.cloud.ApplyStatsTask;
import app.ui.cloud.LevelBits;
import app.ui.cloud.ProgressCodec;

import com.solmevel.palavras_cruzadas_diretas.GlobalApp;
import com.solmevel.palavras_cruzadas_diretas.database.GameStateDatabase;
import com.solmevel.palavras_cruzadas_diretas.database.GameStateDatabase_Impl;
import com.solmevel.palavras_cruzadas_diretas.database.GameStateDao;
import com.solmevel.palavras_cruzadas_diretas.database.LangDao;
import com.solmevel.palavras_cruzadas_diretas.send_progress.ProgressPage;

import d7.p_2;
import d7.q_2;

import g.n_2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import keyboard.KeyRepeatTask;

import l6.x_2;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.firebase.inject.Provider;

import net.eldatra.PageFetcher;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public final class BackgroundTask implements Runnable {
    /**
     * Selects the branch of run(). Every value from 14 up falls to the default branch.
     */
    public final int kind;
    /**
     * The required types of first and second depend on kind and are checked only by the casts in
     * run().
     */
    public final Object first;
    public final Object second;

    public BackgroundTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0: {
                // Builds a kind-0 SparseBitSet whose bits hold createdAt and whose child holds the
                // payload. It is stored in the slot array at the index given by the request's
                // kind, then passed to the callback.
                TimestampedRequest timestampedRequest = (TimestampedRequest) first;
                r5.a_2 payload = (r5.a_2) second;
                SparseBitSet[] slots = (SparseBitSet[]) timestampedRequest.request.slots;
                SparseBitSet result = slots[timestampedRequest.kind] = new SparseBitSet(0, timestampedRequest.createdAt, payload);
                timestampedRequest.callback.onResult(result);
                return;
            }
            case 1:
                ((qx2) first).b((re2) second);
                return;
            case 2:
                t83.a((Integer) first, (Runnable) second);
                return;
            case 3:
                ts1.a((ts1) first, (String) second);
                return;
            case 4: {
                ProgressPage progressPage = (ProgressPage) first;
                GameStateDatabase gameStateDatabase = (GameStateDatabase) second;
                AppPrefs appPrefs = progressPage.settings;
                // Kind 4 writes the codec header, six fixed bytes, the language, the start offset,
                // four statistics and one entry per level with progress, in that order.
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                int[] header = ProgressCodec.header;
                for (int i = 0; i < 5; i++) {
                    byteArrayOutputStream.write(header[i]);
                }
                byteArrayOutputStream.write(4);
                byteArrayOutputStream.write(1);
                byteArrayOutputStream.write(3);
                byteArrayOutputStream.write(2);
                byteArrayOutputStream.write(3);
                byteArrayOutputStream.write(1);
                LangDao langDao = gameStateDatabase.langDao();
                RoomSQLiteQuery langQuery = RoomSQLiteQuery.acquire("SELECT * from lang_v1 LIMIT 1", 0);
                GameStateDatabase_Impl gameStateDatabase_Impl = (GameStateDatabase_Impl) langDao.database;
                // This throws on the main thread. The cursor and query are released in finally
                // even if a column lookup throws.
                gameStateDatabase_Impl.assertNotMainThread();
                Cursor langCursor = gameStateDatabase_Impl.query(langQuery);
                LangPreference langPreference = null;
                try {
                    int langColumn = CursorUtil.getColumnIndexOrThrow(langCursor, "preferredLang");
                    if (langCursor.moveToFirst()) {
                        langPreference = new LangPreference(langCursor.isNull(langColumn) ? null : langCursor.getString(langColumn));
                    }
                } finally {
                    langCursor.close();
                    langQuery.release();
                }
                // A missing row, a null column or an empty string is sent as KEEP. Kind 5 treats
                // KEEP as leaving the language unchanged.
                String str = langPreference == null ? "" : langPreference.preferredLang;
                if (str == null || str.isEmpty()) {
                    str = "KEEP";
                }
                byte[] bytes;
                try {
                    // Every Java runtime must support UTF-8, so the platform-charset fallback is
                    // not expected to run.
                    bytes = str.getBytes("UTF-8");
                } catch (Exception e2) {
                    bytes = str.getBytes();
                }
                // The length prefix is a single byte, which kind 5 reads back from one position.
                byteArrayOutputStream.write(bytes.length);
                for (byte value : bytes) {
                    byteArrayOutputStream.write(value);
                }
                int startOffset = appPrefs.startOffsetIndex;
                // This sentinel value is sent as 0.
                if (startOffset == -1234567) {
                    startOffset = 0;
                }
                // Sent as a magnitude capped at 16000, low byte first, with the sign in bit 7 of
                // the second byte. For -300 the bytes are 44 and 129, and kind 5's section 2
                // decodes them back to -300.
                int clamped = Math.min(16000, Math.abs(startOffset));
                byteArrayOutputStream.write(clamped & 255);
                int highByte = clamped >> 8;
                byteArrayOutputStream.write((startOffset < 0 ? highByte | 128 : highByte) & 255);
                ProgressCodec.writeInt(byteArrayOutputStream, appPrefs.totalGames);
                ProgressCodec.writeInt(byteArrayOutputStream, Float.floatToIntBits(appPrefs.bestGame));
                ProgressCodec.writeInt(byteArrayOutputStream, Float.floatToIntBits(appPrefs.worstGame));
                ProgressCodec.writeInt(byteArrayOutputStream, Float.floatToIntBits(appPrefs.sumGames));
                GameStateDao gameStateDao = gameStateDatabase.gameStateDao;
                RoomSQLiteQuery stateQuery = RoomSQLiteQuery.acquire("SELECT * FROM game_state_v1 ORDER BY levelId", 0);
                GameStateDatabase_Impl gameStateDatabase_Impl2 = (GameStateDatabase_Impl) gameStateDao.database;
                gameStateDatabase_Impl2.assertNotMainThread();
                Cursor stateCursor = gameStateDatabase_Impl2.query(stateQuery);
                ArrayList<LevelState> arrayList;
                try {
                    int levelIdColumn = CursorUtil.getColumnIndexOrThrow(stateCursor, "levelId");
                    int questionMaskColumn = CursorUtil.getColumnIndexOrThrow(stateCursor, "questionMask");
                    int lowCellMaskColumn = CursorUtil.getColumnIndexOrThrow(stateCursor, "lowCellMask");
                    int highCellMaskColumn = CursorUtil.getColumnIndexOrThrow(stateCursor, "highCellMask");
                    int fillPartColumn = CursorUtil.getColumnIndexOrThrow(stateCursor, "fillPart");
                    arrayList = new ArrayList<>(stateCursor.getCount());
                    while (stateCursor.moveToNext()) {
                        // fillPart is read from its column as a short and kept as a byte.
                        arrayList.add(new LevelState(stateCursor.getInt(levelIdColumn), stateCursor.getLong(questionMaskColumn), stateCursor.getLong(lowCellMaskColumn), stateCursor.getLong(highCellMaskColumn), (byte) stateCursor.getShort(fillPartColumn)));
                    }
                } finally {
                    stateCursor.close();
                    stateQuery.release();
                }
                // nextLevel is the first level id not yet covered by the stream. Kind 5 counts the
                // same way, adding each skip byte to its index and advancing one per entry.
                int nextLevel = 0;
                for (LevelState levelState : arrayList) {
                    byte fillPart = levelState.fillPart;
                    int levelId = levelState.levelId;
                    // A level is written only if it has a nonzero fillPart, any of the low 20
                    // question bits, or any cell bit. Rows failing this test are covered by the
                    // next written level's skip counts.
                    if (fillPart != 0 || (levelState.questionMask & 1048575) != 0 || levelState.lowCellMask != 0 || levelState.highCellMask != 0) {
                        // Gaps before a stored level are written as skip counts of at most 120 each.
                        if (nextLevel < levelId && levelId - 1 <= nextLevel + 10000) {
                            while (nextLevel <= levelId - 1) {
                                int skip = Math.min((levelId - 1) - nextLevel + 1, 120);
                                byteArrayOutputStream.write(skip);
                                nextLevel += skip;
                            }
                        }
                        long mask = levelState.getQuestionMask();
                        // An entry starts with a byte that has bit 7 set. It is 192 alone when
                        // fillPart exceeds the number of FillRects rectangles. Otherwise it is
                        // bits 16 to 20 of the question mask plus 128, followed by the mask's two
                        // low bytes. That first byte is at most 159, so it never equals 192.
                        if (levelState.fillPart > FillRects.rects.length) {
                            byteArrayOutputStream.write((int) 192);
                        } else {
                            byteArrayOutputStream.write((int) (((mask >>> 16) & 31) | 128));
                            byteArrayOutputStream.write((int) (mask & 255));
                            byteArrayOutputStream.write((int) ((mask >>> 8) & 255));
                        }
                        long lowCells = levelState.lowCellMask;
                        long highCells = levelState.highCellMask;
                        // Cell bits follow as nine bytes. First come bits 0 to 55 of lowCellMask,
                        // least significant byte first, then the low byte of highCellMask. The
                        // last byte has lowCellMask bits 56 to 59 in its high nibble and the
                        // highCellMask bits above 8 in its low nibble. An entry is thus 10 or 12
                        // bytes, the sizes kind 5 checks for.
                        for (int i = 0; i < 7; i++) {
                            byteArrayOutputStream.write((int) ((lowCells >>> (i * 8)) & 255));
                        }
                        byteArrayOutputStream.write((int) (highCells & 255));
                        byteArrayOutputStream.write((int) (((((int) ((lowCells >>> 56) & 15)) << 4) | (highCells >>> 8)) & 255));
                        nextLevel = levelId + 1;
                    }
                }
                byte[] byteArray = byteArrayOutputStream.toByteArray();
                OkHttpClient client = PageFetcher.client;
                Request.Builder builder = new Request.Builder();
                builder.addHeader("Content-type", "application/octet-stream");
                builder.url(ProgressCodec.serverUrl);
                MediaType mediaType = MediaType.get("application/octet-stream");
                builder.post(RequestBody.create(byteArray, mediaType, 0, byteArray.length));
                Request request = builder.build();
                // The call is enqueued asynchronously on the shared OkHttp client. Its outcome is
                // handled by the ReferrerDetails callback built with kind 4 and this page, not
                // here.
                PageFetcher.client.newCall(request).enqueue(new ReferrerDetails(4, progressPage));
                return;
            }
            case 5: {
                ProgressPage progressPage2 = (ProgressPage) first;
                boolean applyStats = (Boolean) second;
                AppDataStore appDataStore = progressPage2.appRepository;
                GameStateDatabase gameStateDatabase2 = appDataStore.database;
                AppPrefs appPrefs2 = progressPage2.settings;
                // Layout read below: byte 2 is the section count, followed by one id byte per
                // section, then a length-prefixed language, then the section bodies in the listed
                // order.
                byte[] response = progressPage2.responseBytes;
                // This rejects responses too short for the section list and the language length
                // byte. Byte 2 is signed, so counts of 128 or more read as negative and are
                // refused. Every exit reloads the cells and posts DispatchRunnable 14 to the UI
                // thread.
                if (response == null || response.length < 4 || response[2] < 0 || 3 + response[2] >= response.length) {
                    appDataStore.states.loadCells();
                    progressPage2.runOnUiThread(new DispatchRunnable(14, progressPage2));
                    return;
                }
                byte sectionCount = response[2];
                int[] sections = new int[sectionCount];
                int pos = 3;
                for (int i = 0; i < sectionCount; i++) {
                    sections[i] = response[pos];
                    pos++;
                }
                int langStart = pos + 1;
                byte langLength = response[pos];
                // The language length is checked against the bytes left after its prefix byte, and
                // a negative length also fails.
                if (langLength < 0 || langLength > response.length - langStart) {
                    appDataStore.states.loadCells();
                    progressPage2.runOnUiThread(new DispatchRunnable(14, progressPage2));
                    return;
                }
                // If decoding throws, the language stays KEEP and nothing is switched. The offset
                // still skips the declared length.
                String lang = "KEEP";
                try {
                    lang = new String(response, langStart, (int) langLength, "UTF-8");
                } catch (Exception e3) {
                }
                int offset = langStart + langLength;
                // Any language other than KEEP, empty or PT switches the level set before any
                // section is read, so section 1 indexes the new levels. All stored game states are
                // deleted. The in-memory array is reallocated to the new level count or cleared.
                // The choice is saved to preferences and to the lang table.
                if (!lang.equals("KEEP") && !lang.isEmpty() && !lang.equals("PT")) {
                    LevelRecord levelRecord = new LevelRecord(progressPage2.getAssets());
                    try {
                        InputStream inputStream = ((AssetManager) levelRecord.owner).open("shades.bin");
                        StreamSource streamSource = new StreamSource();
                        streamSource.stream = inputStream;
                        streamSource.offset = 0;
                        ((AdManager) levelRecord.delegate).load(progressPage2, streamSource);
                    } catch (IOException e4) {
                        // A failed open is only logged. The record still replaces the levels, and
                        // the old states are still deleted.
                        Log.e("AssetsDB", "Scanwords cannot load");
                    }
                    appDataStore.levels = levelRecord;
                    appDataStore.database.gameStateDao.deleteAll();
                    TaggedHolder taggedHolder = appDataStore.states;
                    int levelCount = levelRecord.count();
                    LevelState[] levelStates = (LevelState[]) taggedHolder.data;
                    if (levelStates.length != levelCount) {
                        taggedHolder.data = new LevelState[levelCount];
                    } else {
                        Arrays.fill(levelStates, (Object) null);
                    }
                    appPrefs2.getClass();
                    SharedPreferences.Editor editor = appPrefs2.editor;
                    editor.putString("LANG_VARIANT", lang);
                    editor.apply();
                    LangDao langDao = gameStateDatabase2.langDao();
                    LangPreference langPreference = new LangPreference(lang);
                    GameStateDatabase_Impl gameStateDatabase_Impl3 = (GameStateDatabase_Impl) langDao.database;
                    gameStateDatabase_Impl3.assertNotMainThread();
                    gameStateDatabase_Impl3.beginTransaction();
                    try {
                        langDao.delegate.insert(langPreference);
                        gameStateDatabase_Impl3.setTransactionSuccessful();
                    } finally {
                        gameStateDatabase_Impl3.endTransaction();
                    }
                }
                // Sections run in the order their ids were listed. Unknown ids consume no bytes,
                // and a truncated section 2 or 3 ends the whole loop.
                for (int s = 0; s < sectionCount; s++) {
                    int section = sections[s];
                    // Section 1 reads entries up to the end of the response, so any section listed
                    // after it finds no bytes left.
                    if (section == 1) {
                        LevelRecord levelRecord2 = appDataStore.levels;
                        TaggedHolder taggedHolder2 = appDataStore.states;
                        RoomDatabase database = appDataStore.database;
                        SupportSQLiteStatement statement = database.compileStatement("INSERT OR REPLACE INTO `game_state_v1` (`levelId`,`questionMask`,`lowCellMask`,`highCellMask`,`fillPart`) VALUES (?,?,?,?,?)");
                        // All rows share one transaction, committed after the loop. endTransaction
                        // in finally rolls back if anything throws before the commit.
                        database.beginTransaction();
                        try {
                        // Entries whose index reaches past the level count or the state array are
                        // still parsed to keep offset aligned, but they are not stored.
                        int limit = Math.min(levelRecord2.count(), ((LevelState[]) taggedHolder2.data).length);
                        LevelBits levelBits = new LevelBits();
                        int levelIndex = 0;
                        while (offset < response.length) {
                            byte marker = response[offset];
                            // A marker with too few bytes left ends parsing. 192 needs 10 bytes
                            // counted from the marker, and any other marker needs 12.
                            if ((marker & 128) != 0 && offset + ((marker & 255) == 192 ? 10 : 12) > response.length) {
                                break;
                            }
                            if ((marker & 128) == 0) {
                                // A byte without the high bit is a number of levels to skip.
                                offset++;
                                levelIndex += (int) (marker & 0xffL);
                            } else {
                                if (levelIndex < limit) {
                                    TypefaceHolder levelData = (TypefaceHolder) ((AdManager) levelRecord2.delegate).value;
                                    // The level's cell count is the low six bits of its byte in
                                    // the level data, found through the index table in third.
                                    int cellCount = ((byte[]) levelData.second)[((int[]) levelData.third)[levelIndex]] & 0x3f;
                                    offset = ProgressCodec.readLevel(levelBits, cellCount, response, offset);
                                    LevelState levelState2 = ((LevelState[]) taggedHolder2.data)[levelIndex];
                                    if (levelState2 != null) {
                                        // Downloaded bits are merged with local progress by OR, so
                                        // a download never clears questions or cells already set
                                        // on this device.
                                        levelBits.questionMask |= levelState2.getQuestionMask();
                                        levelBits.lowCellMask |= levelState2.lowCellMask;
                                        levelBits.highCellMask |= levelState2.highCellMask;
                                    }
                                    // The question mask is cut to the level's cell count; 20 cells
                                    // keep bits 0 to 19 through 0xFFFFF. Bit 24 of the local mask
                                    // is then put back, since the cut drops it.
                                    long masked = levelBits.questionMask &= (1L << cellCount) - 1L;
                                    if (levelState2 != null) {
                                        levelBits.questionMask = masked | levelState2.questionMask & 0x1000000L;
                                    }
                                    // fillPart is recomputed from the merged masks instead of
                                    // being taken from the download.
                                    levelBits.fillPart = LevelState.countBucket(levelBits.questionMask, levelBits.lowCellMask, levelBits.highCellMask, cellCount);
                                    long levelId = levelIndex;
                                    // A failed insert is ignored, and the bindings are cleared
                                    // either way, so one bad row does not stop the rest.
                                    try {
                                        statement.bindLong(1, levelId);
                                        statement.bindLong(2, levelBits.questionMask);
                                        statement.bindLong(3, levelBits.lowCellMask);
                                        statement.bindLong(4, levelBits.highCellMask);
                                        statement.bindLong(5, levelBits.fillPart);
                                        statement.executeInsert();
                                    } catch (Exception e5) {
                                    } finally {
                                        statement.clearBindings();
                                    }
                                } else {
                                    // Entries past the limit are read with a fixed count of 16
                                    // only to advance offset.
                                    offset = ProgressCodec.readLevel(levelBits, 16, response, offset);
                                }
                                // Every entry, stored or not, moves the level index forward by
                                // one.
                                levelIndex++;
                            }
                        }
                        database.setTransactionSuccessful();
                        } finally {
                            database.endTransaction();
                        }
                    } else if (section == 2) {
                        if (offset + 2 > response.length) {
                            break;
                        }
                        // Section 2 is two bytes in the sign-and-magnitude form kind 4 writes. The
                        // value is capped at the last level index before it goes to the UI thread;
                        // negative values pass the cap unchanged.
                        int maxLevel = appDataStore.levels.count() - 1;
                        byte low = response[offset];
                        byte high = response[offset + 1];
                        int value = (low & 255) + ((high & 127) << 8);
                        if ((high & 128) != 0) {
                            value = -value;
                        }
                        progressPage2.runOnUiThread(new KeyRepeatTask(appPrefs2, Math.min(maxLevel, value), 1));
                        offset += 2;
                    } else if (section == 3) {
                        if (offset + 16 > response.length) {
                            break;
                        }
                        // Section 3 is 16 bytes: a big-endian game count followed by three
                        // big-endian float bit patterns. They are always consumed, but applied
                        // only when applyStats is true.
                        int totalGames = (response[offset + 3] & 255) + ((response[offset + 2] & 255) << 8) + ((response[offset] & 255) << 24) + ((response[offset + 1] & 255) << 16);
                        int bestStart = offset + 4;
                        float bestGame = Float.intBitsToFloat((response[bestStart + 3] & 255) + ((response[bestStart + 2] & 255) << 8) + ((response[bestStart + 1] & 255) << 16) + ((response[bestStart] & 255) << 24));
                        int worstStart = offset + 8;
                        float worstGame = Float.intBitsToFloat((response[worstStart + 3] & 255) + ((response[worstStart + 2] & 255) << 8) + ((response[worstStart + 1] & 255) << 16) + ((response[worstStart] & 255) << 24));
                        int sumStart = offset + 12;
                        float sumGames = Float.intBitsToFloat((response[sumStart + 3] & 255) + ((response[sumStart + 2] & 255) << 8) + ((response[sumStart + 1] & 255) << 16) + ((response[sumStart] & 255) << 24));
                        if (applyStats) {
                            progressPage2.runOnUiThread(new ApplyStatsTask(appPrefs2, totalGames, bestGame, worstGame, sumGames));
                        }
                        offset += 16;
                    }
                }
                // Reloads the in-memory cells and notifies the page on the UI thread, the same
                // ending as the early exits.
                appDataStore.states.loadCells();
                progressPage2.runOnUiThread(new DispatchRunnable(14, progressPage2));
                return;
            }
            case 6:
                ((androidx.core.content.res.ResourcesCompat.FontCallback) first).onFontRetrieved((Typeface) second);
                return;
            case 7: {
                q_2 optionalProvider = (q_2) first;
                Provider provider = (Provider) second;
                // The provider can be set only while field b still holds the sentinel q_2.d; a
                // second call throws. Under the lock, field a is taken and cleared and b is set.
                // getClass() then throws NullPointerException if a was already null.
                if (optionalProvider.b != q_2.d) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                ServiceDispatcher dispatcher;
                synchronized (optionalProvider) {
                    dispatcher = optionalProvider.a;
                    optionalProvider.a = null;
                    optionalProvider.b = provider;
                }
                dispatcher.getClass();
                return;
            }
            case 8: {
                p_2 providerSet = (p_2) first;
                Provider provider = (Provider) second;
                // Under the lock, providers are queued in a while b is null. Once b exists, each
                // provider's value is fetched at once and added to b.
                synchronized (providerSet) {
                    if (providerSet.b == null) {
                        providerSet.a.add(provider);
                    } else {
                        providerSet.b.add(provider.get());
                    }
                }
                return;
            }
            case 9: {
                e7.a_2 threadFactory = (e7.a_2) first;
                Runnable runnable = (Runnable) second;
                // The priority and the optional StrictMode policy are applied to the current
                // thread before the task runs, so they govern its code. They are not reset
                // afterwards.
                android.os.Process.setThreadPriority(threadFactory.c);
                StrictMode.ThreadPolicy threadPolicy = threadFactory.d;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                runnable.run();
                return;
            }
            case 10: {
                Callable callable = (Callable) first;
                r.g_2 future = (e7.h) ((AdManager) second).value;
                // A returned value goes to j. An exception thrown by call() or by j goes to k.
                try {
                    future.j(callable.call());
                    return;
                } catch (Exception e6) {
                    future.k(e6);
                    return;
                }
            }
            case 11: {
                n_2 n_2Instance = (n_2) first;
                Runnable runnable2 = (Runnable) second;
                n_2Instance.getClass();
                try {
                    runnable2.run();
                    return;
                } finally {
                    // a() runs in finally, so it is called even when the runnable throws.
                    n_2Instance.a();
                }
            }
            case 12: {
                AppDataStore appDataStore2 = (AppDataStore) first;
                GlobalApp globalApp = (GlobalApp) second;
                appDataStore2.getClass();
                final Handler handler = new Handler(Looper.getMainLooper());
                appDataStore2.handler = handler;
                // With no core threads, an unbounded queue and at most one worker, queued tasks
                // run one at a time in order. The worker exits after ten idle minutes.
                final ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 10L, TimeUnit.MINUTES, new LinkedBlockingQueue<Runnable>());
                final AppPrefs appPrefs3 = AppPrefs.getInstance(globalApp);
                McpStateManager mcpStateManager;
                // The consent manager is created once under the class lock. A negative
                // lastEventTime is replaced by the current time before the status refresh.
                synchronized (McpStateManager.class) {
                    if (McpStateManager.instance == null) {
                        McpStateManager.instance = new McpStateManager(globalApp, appPrefs3);
                    }
                    mcpStateManager = McpStateManager.instance;
                }
                if (mcpStateManager.lastEventTime < 0L) {
                    mcpStateManager.lastEventTime = System.currentTimeMillis();
                }
                mcpStateManager.refreshStatus(globalApp);
                appPrefs3.getClass();
                SharedPreferences.Editor editor2 = appPrefs3.editor;
                editor2.putString("VERSION_LABEL", "7_");
                editor2.apply();
                // Initialization runs on the executor, which is passed along so that it is shared
                // with AppInitTask.
                threadPoolExecutor.execute(new AppInitTask(globalApp, appDataStore2, appPrefs3, threadPoolExecutor));
                try {
                    // The user agent result is discarded, and any exception is ignored.
                    WebSettings.getDefaultUserAgent(globalApp);
                } catch (Exception e7) {
                }
                Handler currentHandler = appDataStore2.handler;
                if (SessionManager.instance == null) {
                    SessionManager.instance = new SessionManager(globalApp, appPrefs3, currentHandler);
                }
                // ready is set under the store's lock before pending work runs. A further dispatch
                // is then posted to the main thread 500 ms later.
                synchronized (appDataStore2) {
                    appDataStore2.ready = true;
                }
                appDataStore2.runPending();
                appDataStore2.handler.postDelayed(new DispatchRunnable(17, appDataStore2), 500L);
                return;
            }
            case 13:
                ((x_2) first).s((h6.m_2) second);
                return;
            default: {
                // Saves one LevelState inside a transaction. Like the other database kinds, this
                // must run off the main thread.
                GameStateDatabase gameStateDatabase3 = (GameStateDatabase) first;
                LevelState levelState3 = (LevelState) second;
                GameStateDao gameStateDao3 = gameStateDatabase3.gameStateDao;
                GameStateDatabase_Impl gameStateDatabase_Impl5 = (GameStateDatabase_Impl) gameStateDao3.database;
                gameStateDatabase_Impl5.assertNotMainThread();
                gameStateDatabase_Impl5.beginTransaction();
                try {
                    gameStateDao3.payload.insert(levelState3);
                    gameStateDatabase_Impl5.setTransactionSuccessful();
                    return;
                } finally {
                    gameStateDatabase_Impl5.endTransaction();
                }
            }
        }
    }
}
