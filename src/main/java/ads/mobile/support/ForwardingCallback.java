/*
 * One class implementing several unrelated callback interfaces, so a single type can be handed to
 * input-content, Firebase component, future-adapter, window-inset, Task and Gson constructor APIs.
 * The kind field picks the behavior where a method has more than one, and payload holds the object
 * that behavior works on, cast to whatever type that path expects, so a mismatched kind and
 * payload fails with ClassCastException when called. Inset handling covers four layouts: a
 * system-bar wrapper, a level list's fast scroller, a stats screen guideline and a consent layout.
 */
package ads.mobile.support;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.view.Window;

import androidx.constraintlayout.widget.Guideline;

import app.consent.ui.ConsentLayout;
import app.prefs.TaggedHolder;
import app.ui.StartLevelFragment;
import app.ui.StatsFragment;

import com.solmevel.palavras_cruzadas_diretas.R;
import com.solmevel.palavras_cruzadas_diretas.StartPage;

import window.SystemBarsWrapLayout;
import window.WindowBarUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.Insets;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

import app.settings.RemoteSettings;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.UnsafeAllocator;
import com.google.gson.internal.reflect.ReflectionHelper;

import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Job;

import scroll.FastScroller;

public final class ForwardingCallback implements sd, ComponentFactory, CallbackToFutureAdapter.Resolver, OnApplyWindowInsetsListener, SuccessContinuation, OnCompleteListener, ObjectConstructor {
    /**
     * Selects the branch in construct and onApplyWindowInsets: 10 is the constructor-call path, 4,
     * 5 and 6 pick inset handlers, and other values take each switch's default branch; the
     * two-argument holder constructor sets 9.
     */
    public final int kind;
    /**
     * Object the chosen behavior acts on; its expected type depends on the method called and on
     * kind, and nothing checks it before the cast.
     */
    public final Object payload;

    public ForwardingCallback(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Turns content committed by an input method into a ContentInfoCompat and offers it to the
     * payload view; returns true only when the view consumed all of it, because
     * performReceiveContent returns null in that case.
     */
    public boolean commitContent(InputContentInfoCompat contentInfo, int flags, Bundle opts) {
        View view = (View)this.payload;
        // On API 25 and up, when flag bit 1 is set, read permission is requested first; a failure
        // logs and rejects the content rather than passing a URI on without it.
        if (Build.VERSION.SDK_INT >= 25 && (flags & 1) != 0) {
            try {
                contentInfo.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            Parcelable info = (Parcelable)contentInfo.unwrap();
            // The caller's bundle is copied, not modified, before the wrapped content info is
            // added under the AndroidX extra key.
            if (opts == null) {
                opts = new Bundle();
            } else {
                opts = new Bundle(opts);
            }
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", info);
        }
        // The clip holds a single item, the content URI, labeled with the input's description.
        ClipData clipData = new ClipData(contentInfo.getDescription(), new ClipData.Item(contentInfo.getContentUri()));
        ContentInfoCompat.Builder builder;
        // Both branches build with source value 2; below API 31 the clip and source are also set
        // explicitly on the builder.
        if (Build.VERSION.SDK_INT >= 31) {
            builder = new ContentInfoCompat.Builder(clipData, 2);
        } else {
            ContentInfoCompat.Builder compatBuilder = new ContentInfoCompat.Builder(clipData, 2);
            compatBuilder.setClip(clipData);
            compatBuilder.setSource(2);
            builder = compatBuilder;
        }
        // The link URI and the extras, including the permission entry added above when it applies,
        // travel with the content to the view.
        builder.setLinkUri(contentInfo.getLinkUri());
        builder.setExtras(opts);
        return ViewCompat.performReceiveContent(view, builder.build()) == null;
    }

    @Override
    public Object create(ComponentContainer container) {
        return this.payload;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        Job deferred = (Deferred)this.payload;
        deferred.invokeOnCompletion(new g1.a_2(0, completer, deferred));
        return "Deferred.asListenableFuture";
    }

    @Override
    public Task then(Object obj) {
        s7.h source = (s7.h)this.payload;
        s7.e result = (s7.e)obj;
        return Tasks.forResult(source);
    }

    @Override
    public Object construct() {
        switch (this.kind) {
            case 10:
                Constructor constructor = (Constructor)this.payload;
                try {
                    return constructor.newInstance(null);
                } catch (InstantiationException e) {
                    throw new RuntimeException("Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor) + "' with no args", e);
                } catch (InvocationTargetException e) {
                    // For InvocationTargetException the wrapped cause is attached, so the
                    // constructor's own failure appears instead of the reflection wrapper.
                    throw new RuntimeException("Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor) + "' with no args", e.getCause());
                } catch (IllegalAccessException e) {
                    w6.b_2 helper = c8.c_2.a;
                    throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.13.2). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e);
                }
            default:
                Class type = (Class)this.payload;
                try {
                    return UnsafeAllocator.INSTANCE.newInstance(type);
                } catch (Exception e) {
                    // Any allocation failure becomes an unchecked exception naming the type.
                    throw new RuntimeException("Unable to create instance of " + type + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e);
                }
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        switch (this.kind) {
            case 4:
                SystemBarsWrapLayout systemBarsWrapLayout = (SystemBarsWrapLayout)this.payload;
                // The previous heights are kept to decide at the end whether a new layout pass is
                // needed.
                int previousTop = systemBarsWrapLayout.topHeight;
                int previousBottom = systemBarsWrapLayout.bottomHeight;
                // The insets of type 7 are the only source used below: bottom drives the
                // navigation mode, and top and bottom the consumed heights.
                Insets systemBars = insets.getInsets(7);
                int bottom = systemBars.bottom;
                int top = systemBars.top;
                // Bottom insets under 36dp are treated as gesture navigation
                int navBarMode = (bottom / systemBarsWrapLayout.settings.density < 36.0f) ? 0 : 1;
                // Work runs only on a mode change; at density 3.0 a 63px bottom inset gives 21dp
                // and mode 0, while 144px gives 48dp and mode 1.
                if (systemBarsWrapLayout.navBarMode != navBarMode) {
                    systemBarsWrapLayout.navBarMode = navBarMode;
                    // Placement 3 recolors the navigation bar through the host activity and
                    // redraws the layout.
                    if (systemBarsWrapLayout.barPlacement == 3) {
                        systemBarsWrapLayout.applyNavBarColor(app.util.Screens.hostActivity(systemBarsWrapLayout));
                        systemBarsWrapLayout.invalidate();
                    }
                    // Placement 1 instead styles the window's navigation bar, on API 30 or lower
                    // and only when WindowBarUtils.isApi30OrHigher also holds: color 0 in mode 0,
                    // otherwise a scrim matching the theme.
                    if (systemBarsWrapLayout.barPlacement == 1 && Build.VERSION.SDK_INT <= 30) {
                        base.HostActivity activity = app.util.Screens.hostActivity(systemBarsWrapLayout);
                        if (activity != null) {
                            int mode = systemBarsWrapLayout.navBarMode;
                            if (WindowBarUtils.isApi30OrHigher()) {
                                Window window = activity.getWindow();
                                if (window != null) {
                                    // A theme code of 2 counts as dark, which selects the dark
                                    // scrim color in mode 1.
                                    boolean darkTheme = app.util.Themes.themeCode(activity.getTheme()) == 2;
                                    WindowBarUtils.setLightNavigationBars(window, darkTheme);
                                    if (mode == 0) {
                                        window.setNavigationBarColor(0);
                                    } else {
                                        window.setNavigationBarColor(darkTheme ? WindowBarUtils.DARK_SCRIM_COLOR : WindowBarUtils.LIGHT_SCRIM_COLOR);
                                    }
                                }
                            }
                        }
                    }
                }
                // A side without its bar view consumes nothing, and placement 1 never consumes the
                // bottom, leaving that inset for the children.
                int topHeight = systemBarsWrapLayout.topView == null ? 0 : top;
                systemBarsWrapLayout.topHeight = topHeight;
                systemBarsWrapLayout.bottomHeight = systemBarsWrapLayout.bottomView == null ? 0 : bottom;
                if (systemBarsWrapLayout.barPlacement == 1) {
                    systemBarsWrapLayout.bottomHeight = 0;
                }
                // Layout is requested only when a consumed height changed, so repeated identical
                // dispatches cost no extra pass.
                if (topHeight != previousTop || systemBarsWrapLayout.bottomHeight != previousBottom) {
                    systemBarsWrapLayout.requestLayout();
                }
                // Children receive what remains after this layout's consumption; a top of 80 with
                // a top view leaves 0, and a bottom of 48 under placement 1 stays 48.
                Insets remaining = Insets.of(systemBars.left, top - systemBarsWrapLayout.topHeight, systemBars.right, bottom - systemBarsWrapLayout.bottomHeight);
                WindowInsetsCompat.Builder insetsBuilder;
                // All three API branches build from the incoming insets the same way; only the
                // type 7 entry is replaced.
                if (Build.VERSION.SDK_INT >= 30) {
                    insetsBuilder = new WindowInsetsCompat.Builder(insets);
                } else if (Build.VERSION.SDK_INT >= 29) {
                    insetsBuilder = new WindowInsetsCompat.Builder(insets);
                } else {
                    insetsBuilder = new WindowInsetsCompat.Builder(insets);
                }
                insetsBuilder.setInsets(7, remaining);
                return insetsBuilder.build();
            case 5:
                // The margin is recomputed from the base margin plus the bottom inset, so repeated
                // dispatches do not accumulate; the insets pass through unchanged.
                StartLevelFragment startLevelFragment = (StartLevelFragment)this.payload;
                if (startLevelFragment.fastScroller != null) {
                    int scrollerInset = insets.getInsets(7).bottom;
                    FastScroller scroller = startLevelFragment.fastScroller;
                    scroller.bottomMargin = scroller.baseBottomMargin + scrollerInset;
                }
                return insets;
            case 6:
                // Sets the stats screen guideline to end exactly at the bottom inset, for example
                // 48px, when both the root view and the guideline exist; the insets pass through
                // unchanged.
                StatsFragment statsFragment = (StatsFragment)this.payload;
                View root = statsFragment.rootView;
                if (root != null) {
                    int guideInset = insets.getInsets(7).bottom;
                    Guideline guideline = (Guideline)root.findViewById(R.id.fg_down_inset);
                    if (guideline != null) {
                        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams)guideline.getLayoutParams();
                        layoutParams.guideEnd = guideInset;
                        guideline.setLayoutParams(layoutParams);
                    }
                }
                return insets;
            default:
                // On newer APIs the consent layout stores the bottom inset as its offset,
                // redrawing only on change, and passes children insets with the bottom set to 0;
                // otherwise the insets pass through untouched.
                ConsentLayout consentLayout = (ConsentLayout)this.payload;
                if (WindowBarUtils.isApi30OrHigher()) {
                    Insets bars = insets.getInsets(7);
                    int currentOffset = consentLayout.bottomOffset;
                    int bottomInset = bars.bottom;
                    if (currentOffset != bottomInset) {
                        consentLayout.bottomOffset = bottomInset;
                        consentLayout.invalidate();
                    }
                    Insets trimmed = Insets.of(bars.left, bars.top, bars.right, 0);
                    WindowInsetsCompat.Builder trimmedBuilder;
                    if (Build.VERSION.SDK_INT >= 30) {
                        trimmedBuilder = new WindowInsetsCompat.Builder(insets);
                    } else if (Build.VERSION.SDK_INT >= 29) {
                        trimmedBuilder = new WindowInsetsCompat.Builder(insets);
                    } else {
                        trimmedBuilder = new WindowInsetsCompat.Builder(insets);
                    }
                    trimmedBuilder.setInsets(7, trimmed);
                    insets = trimmedBuilder.build();
                }
                return insets;
        }
    }

    @Override
    public void onComplete(Task task) {
        TaggedHolder taggedHolder = (TaggedHolder)this.payload;
        // getClass throws on a null payload before the task is inspected.
        taggedHolder.getClass();
        if (task.isSuccessful() && ((Boolean)task.getResult()).booleanValue()) {
            for (RemoteSettings listener : (RemoteSettings[])taggedHolder.source) {
                if (listener != null) {
                    listener.readFrom((r7.c_2)taggedHolder.data);
                }
            }
        }
    }

    /**
     * Builds the Task completion callback with kind 9 and the holder as payload.
     */
    public ForwardingCallback(TaggedHolder holder, StartPage page) {
        this.kind = 9;
        this.payload = holder;
    }
}
