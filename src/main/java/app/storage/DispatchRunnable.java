/*
 * Carries one of many small jobs as an integer type plus a target object, so a single Runnable
 * class can be posted to handlers for unrelated work. run() casts the target to the class its type
 * expects, so a mismatched pair fails with ClassCastException. Some branches keep themselves
 * going: type 17 reposts a fresh instance every 500 ms until its store can load, type 22 reposts
 * the dialog's timeout runnable, and type 21 runs a pending instance taken from McpStateManager.
 */
package app.storage;

import ads_mobile_sdk.h20;
import ads_mobile_sdk.pz1;
import ads_mobile_sdk.sq0;
import ads_mobile_sdk.ts1;
import ads_mobile_sdk.ve3;
import ads_mobile_sdk.zd2;
import ads_mobile_sdk.zg3;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import androidx.tracing.Trace;
import android.view.View;

import androidx.activity.k_2;
import androidx.activity.ComponentActivity;
import androidx.activity.n_2;
import androidx.emoji2.text.u_2;
import androidx.lifecycle.c0_2;
import androidx.lifecycle.LifecycleRegistry;

import app.consent.ui.AnimationEndListener;
import app.consent.ui.McpStateManager;
import app.dialogs2.AboutMcpDialog;
import cache.MemoryCache;
import data.AppDataStore;
import emoji.EmojiMetadata;
import androidx.core.provider.FontsContractCompat.FontInfo;
import base.HostActivity;
import loading.MetadataRepoLoaderCallback;
import parsing.MetadataParser;
import recreate.LifecycleCheck;
import recreate.RecreateHelper;
import runnables.PairRunnable;
import alvolia.state.AlvoliaController;
import androidx.core.graphics.TypefaceCompat;

import com.solmevel.palavras_cruzadas_diretas.StartPage;
import com.solmevel.palavras_cruzadas_diretas.about_settings.AboutPageV2Layout;
import com.solmevel.palavras_cruzadas_diretas.database.GameStateDatabase;
import com.solmevel.palavras_cruzadas_diretas.send_progress.ProgressPage;

import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.nio.MappedByteBuffer;

// Runs one of several posted actions on its target, selected by type.
public final class DispatchRunnable implements Runnable {
    /**
     * Values 0 to 22 pick a named branch; any other value, negative ones included, falls to
     * activity recreation.
     */
    public final int type;
    public final Object target;

    public DispatchRunnable(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        int count;
        Handler mainHandler;
        switch(this.type) {
            case 0:
                TimestampedRequest timestampedRequest = (TimestampedRequest)this.target;
                RequestCallback callback = timestampedRequest.callback;
                callback.execute();
                break;
            case 1:
                ((ComponentActivity)this.target).invalidateOptionsMenu();
                break;
            case 2:
                // Runs the stored runnable b at most once: the field is cleared after running, and
                // a null field ends the run early, so a repeated post does nothing.
                k_2 activityHelper = (k_2)this.target;
                Runnable runnable = activityHelper.b;
                if(runnable == null) {
                    return;
                }
                runnable.run();
                activityHelper.b = null;
                break;
            case 3:
                n_2.b(((n_2)this.target));
                break;
            case 4:
                u_2 loader = (u_2)this.target;
                // Returns before fetching anything when no callback h is set; d is the lock that
                // guards h here and at both reporting points below.
                synchronized(loader.d) {
                    if(loader.h == null) {
                        return;
                    }
                }
                try {
                    FontInfo fontResult = loader.c();
                    int resultCode = fontResult.getResultCode();
                    if(resultCode == 2) {
                        synchronized(loader.d) {
                        }
                    }
                    // Only result code 0 continues; for example, code 1 throws with the message
                    // fetchFonts result is not OK. (1), which the catch below reports through
                    // onFailed.
                    if(resultCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }
                    // The two trace sections are nested and each ends in a finally, so they stay
                    // balanced even when building the typeface or the metadata throws.
                    Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                    EmojiMetadata metadata = null;
                    try {
                        Context context = loader.a;
                        FontInfo[] fonts = {fontResult};
                        Typeface typeface = TypefaceCompat.createFromFontInfo(context, null, fonts, 0);
                        MappedByteBuffer buffer = (MappedByteBuffer) androidx.core.graphics.TypefaceCompatUtil.mmap(loader.a, null, fontResult.getUri());
                        if(buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            metadata = new EmojiMetadata(typeface, MetadataParser.parse(buffer));
                        }
                        finally {
                            Trace.endSection();
                        }
                    }
                    finally {
                        Trace.endSection();
                    }
                    // The callback is read again under the lock instead of being reused from the
                    // first check, so one cleared in between is not called.
                    synchronized(loader.d) {
                        MetadataRepoLoaderCallback loadedCallback = loader.h;
                        if(loadedCallback != null) {
                            loadedCallback.onLoaded(metadata);
                        }
                    }
                    loader.b();
                    return;
                }
                catch(Throwable throwable) {
                    synchronized(loader.d) {
                        MetadataRepoLoaderCallback failedCallback = loader.h;
                        if(failedCallback != null) {
                            failedCallback.onFailed(throwable);
                        }
                    }
                    loader.b();
                }
                break;
            case 5:
                c0_2 lifecycleOwner = (c0_2)this.target;
                LifecycleRegistry registry = lifecycleOwner.f;
                // ON_PAUSE is sent when b is zero and sets c; ON_STOP then needs a at zero and c
                // already set, from this run or an earlier one, and it marks d.
                if(lifecycleOwner.b == 0) {
                    lifecycleOwner.c = true;
                    registry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_PAUSE);
                }
                if(lifecycleOwner.a == 0 && lifecycleOwner.c) {
                    registry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_STOP);
                    lifecycleOwner.d = true;
                }
                break;
            // Type 6 disconnects an HttpURLConnection; types 7 to 13 each make one call on their
            // target and return.
            case 6:
                ((HttpURLConnection)this.target).disconnect();
                return;
            case 7:
                ((h20)this.target).a();
                return;
            case 8:
                ((pz1)this.target).c();
                return;
            case 9:
                ((sq0)this.target).b();
                return;
            case 10:
                ts1.a(((ts1)this.target));
                return;
            case 11:
                ((ve3)this.target).a();
                return;
            case 12:
                ((zd2)this.target).c();
                return;
            case 13:
                ((zg3)this.target).d();
                return;
            case 14:
                // Setting 0x24000000 replaces any flags with CLEAR_TOP plus SINGLE_TOP, and adding
                // 0x10008000 sets NEW_TASK plus CLEAR_TASK, so StartPage opens as the root of a
                // cleared task.
                HostActivity hostActivity = (HostActivity)this.target;
                Intent intent = new Intent(hostActivity.getBaseContext(), StartPage.class);
                intent.setFlags(0x24000000);
                intent.addFlags(0x10008000);
                hostActivity.startActivity(intent);
                break;
            case 15:
                ((ProgressPage)this.target).errorDialog = null;
                return;
            case 16:
                ((AboutPageV2Layout)this.target).showPendingConsent();
                break;
            case 17:
                AppDataStore dataStore = (AppDataStore)this.target;
                synchronized(dataStore) {
                    // count acts as a flag: it becomes 1 only when the store is active and ready
                    // and the incremented attemptCount is not blocked. For example, attemptCount 2
                    // becomes 3, and loading proceeds if isBlocked(3) is false; while the store is
                    // inactive or not ready, the count is not advanced.
                    count = 0;
                    if(dataStore.active && dataStore.ready) {
                        ++dataStore.attemptCount;
                        if(!McpStateManager.isBlocked(dataStore.attemptCount)) {
                            count = 1;
                        }
                    }
                }
                if(count != 0) {
                    dataStore.load();
                    return;
                }
                // Without a handler the retry chain stops here; with one, a fresh instance of this
                // type retries the same store after 500 ms, and load() itself always runs outside
                // the store's lock.
                Handler handler = dataStore.handler;
                if(handler != null) {
                    handler.postDelayed(new DispatchRunnable(type, dataStore), 500L);
                    return;
                }
                break;
            case 18:
                // Type 18 creates the shared MemoryCache with argument 28 only when bit 24 of
                // questionMask is clear and no instance exists yet, so later runs keep the first
                // cache.
                if((((AlvoliaController)this.target).progress.questionMask & 0x1000000L) == 0L && MemoryCache.instance == null) {
                    MemoryCache.instance = new MemoryCache(28);
                }
                break;
            case 19:
                ((GameStateDatabase)this.target).gameStateDao.deleteAll();
                break;
            case 20:
                ((AnimationEndListener)this.target).owner.loadConsentData(true);
                break;
            case 21: {
                McpStateManager mcpStateManager = (McpStateManager)this.target;
                DispatchRunnable pending;
                // pendingTask is taken and cleared in one locked step and run after the lock is
                // released, so each pending task runs at most once even if this branch runs twice,
                // and it is not run inside this lock.
                synchronized(mcpStateManager) {
                    pending = mcpStateManager.pendingTask;
                    mcpStateManager.pendingTask = null;
                }
                if(pending != null) {
                    pending.run();
                }
                break;
            }
            case 22:
                AboutMcpDialog aboutMcpDialog = (AboutMcpDialog)this.target;
                // While the dialog is not loaded, type 22 polls for the vendor list; pollsLeft is
                // decremented before the test. For example, pollsLeft 3 allows two reposts after
                // 500 ms each, and the third failed check gives up, while pollsLeft 1 gives up on
                // the first failure.
                if(!aboutMcpDialog.loaded) {
                    McpStateManager manager = McpStateManager.instance;
                    if((manager == null ? null : manager.vendorListTask.getVendorList()) != null) {
                        aboutMcpDialog.cancelListener.onClick(null);
                        DispatchRunnable checker = aboutMcpDialog.connectionChecker;
                        if(checker != null) {
                            checker.run();
                        }
                    }
                    else if(--aboutMcpDialog.pollsLeft > 0) {
                        aboutMcpDialog.handler.postDelayed(aboutMcpDialog.timeoutRunnable, 500L);
                    }
                    else {
                        // Giving up marks the dialog loaded, so later runs of this branch do
                        // nothing; it hides the progress view (4 is View.INVISIBLE) and shows the
                        // no-internet view (0 is View.VISIBLE).
                        aboutMcpDialog.loaded = true;
                        View progressView = aboutMcpDialog.progressView;
                        if(progressView != null) {
                            progressView.setVisibility(4);
                        }
                        View noInternetView = aboutMcpDialog.noInternetView;
                        if(noInternetView != null) {
                            noInternetView.setVisibility(0);
                        }
                    }
                }
                break;
            default:
                Activity activity = (Activity)this.target;
                if(!activity.isFinishing()) {
                    mainHandler = RecreateHelper.mainHandler;
                    Method relaunchMethod = RecreateHelper.relaunchMethod;
                    if(Build.VERSION.SDK_INT >= 28) {
                        activity.recreate();
                        return;
                    }
                    // Before API 28, try to relaunch through the activity thread; fall back to recreate().
                    if((!(Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27) || relaunchMethod != null)
                            && (RecreateHelper.performStopThreeArgs != null || RecreateHelper.performStopTwoArgs != null)) {
                        try {
                            // Token and activity thread are read reflectively from the activity;
                            // if either is null, control falls to the final recreate().
                            Object token = RecreateHelper.tokenField.get(activity);
                            if(token != null) {
                                Object activityThread = RecreateHelper.mainThreadField.get(activity);
                                if(activityThread != null) {
                                    Application application = activity.getApplication();
                                    LifecycleCheck callbacks = new LifecycleCheck(activity);
                                    application.registerActivityLifecycleCallbacks(callbacks);
                                    // PairRunnable kind 8 with the callbacks and token is queued
                                    // before relaunching, and kind 9 with the application and
                                    // callbacks is queued in finally, so it is posted even when
                                    // relaunching throws.
                                    mainHandler.post(new PairRunnable(callbacks, token, 8, false));
                                    boolean needsRelaunch = Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27;
                                    try {
                                        if(needsRelaunch) {
                                            // On API 26 and 27 the activity thread's relaunch
                                            // method is invoked reflectively with the token, a
                                            // zero and false flags; below API 26 the same setup
                                            // wraps a plain recreate().
                                            relaunchMethod.invoke(activityThread, token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                                        }
                                        else {
                                            activity.recreate();
                                        }
                                    }
                                    finally {
                                        mainHandler.post(new PairRunnable(application, callbacks, 9, false));
                                    }
                                    return;
                                }
                            }
                        }
                        catch(Throwable unused) {
                        }
                    }
                    // Reached when the reflective route is skipped, finds a null token or thread,
                    // or throws anywhere, a failed relaunch included, since the empty catch
                    // swallows it.
                    activity.recreate();
                }
        }
    }
}
