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

/**
 * One object serves several callback interfaces; kind picks the branch in e() and g(), and payload
 * is cast to the type that kind expects. A mismatched kind and payload fails with
 * ClassCastException.
 */
public final class ForwardingCallback implements sd, d7.e, r.i_2, k0.p_2, j5.g_2, j5.c_2, z7.o_2 {
    public final int kind;
    public final Object payload;

    public ForwardingCallback(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    public boolean b(q7.c_2 contentInfo, int flags, Bundle opts) {
        l.u_2 view = (l.u_2)this.payload;
        // Permission is requested only on API 25+ when flag bit 1 is set; a failure rejects the
        // content outright.
        if (Build.VERSION.SDK_INT >= 25 && (flags & 1) != 0) {
            try {
                ((o0.g_2)contentInfo.b).d();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            Parcelable info = (Parcelable)((o0.g_2)contentInfo.b).a();
            // Copies opts so the caller's bundle is never changed when the content info is added.
            if (opts == null) {
                opts = new Bundle();
            } else {
                opts = new Bundle(opts);
            }
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", info);
        }
        ClipData clipData = new ClipData(((o0.g_2)contentInfo.b).getDescription(), new ClipData.Item(((o0.g_2)contentInfo.b).b()));
        k0.c_2 builder;
        if (Build.VERSION.SDK_INT >= 31) {
            // Source 2 marks input-method content; both branches must pass the same value.
            builder = new l2.f_2(clipData, 2);
        } else {
            k0.d_2 compatBuilder = new k0.d_2();
            compatBuilder.b = clipData;
            compatBuilder.c = 2;
            builder = compatBuilder;
        }
        builder.l(((o0.g_2)contentInfo.b).e());
        builder.setExtras(opts);
        return k0.r0_2.h(view, builder.build()) == null;
    }

    @Override
    public Object a(d7.u_2 container) {
        return this.payload;
    }

    @Override
    public Object c(r.h completer) {
        g9.o1_2 deferred = (g9.l0_2)this.payload;
        deferred.r(new g1.a_2(0, completer, deferred));
        // The string only labels the future; the value arrives later through the completer.
        return "Deferred.asListenableFuture";
    }

    @Override
    public j5.p_2 d(Object obj) {
        s7.h source = (s7.h)this.payload;
        s7.e result = (s7.e)obj;
        return ga.b_2.o(source);
    }

    @Override
    public Object e() {
        switch (this.kind) {
            // Kind 10 holds a no-arg Constructor; an InvocationTargetException is unwrapped so its
            // cause shows the real failure.
            case 10:
                Constructor constructor = (Constructor)this.payload;
                try {
                    return constructor.newInstance(null);
                } catch (InstantiationException e) {
                    throw new RuntimeException("Failed to invoke constructor '" + c8.c_2.b(constructor) + "' with no args", e);
                } catch (InvocationTargetException e) {
                    throw new RuntimeException("Failed to invoke constructor '" + c8.c_2.b(constructor) + "' with no args", e.getCause());
                } catch (IllegalAccessException e) {
                    w6.b_2 helper = c8.c_2.a;
                    throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.13.2). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e);
                }
            default:
                // Other kinds expect a Class payload; any creation failure is wrapped with the
                // type name.
                Class type = (Class)this.payload;
                try {
                    return z7.u_2.a.a(type);
                } catch (Exception e) {
                    throw new RuntimeException("Unable to create instance of " + type + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e);
                }
        }
    }

    @Override
    public k0.p1_2 g(View view, k0.p1_2 insets) {
        switch (this.kind) {
            case 4:
                SystemBarsWrapLayout systemBarsWrapLayout = (SystemBarsWrapLayout)this.payload;
                int previousTop = systemBarsWrapLayout.topBarHeight;
                int previousBottom = systemBarsWrapLayout.bottomBarHeight;
                d0.c_2 systemBars = insets.a.f(7);
                int bottom = systemBars.d;
                int top = systemBars.b;
                // Bottom insets under 36dp are treated as gesture navigation
                int navBarMode = (bottom / systemBarsWrapLayout.insetsHelper.density < 36.0f) ? 0 : 1;
                // Bar colours change only when the mode flips, not on every inset pass.
                if (systemBarsWrapLayout.navBarMode != navBarMode) {
                    systemBarsWrapLayout.navBarMode = navBarMode;
                    if (systemBarsWrapLayout.barPlacement == 3) {
                        systemBarsWrapLayout.applyNavBarColor(com.google.android.gms.internal.measurement.z3_2.c(systemBarsWrapLayout));
                        systemBarsWrapLayout.invalidate();
                    }
                    if (systemBarsWrapLayout.barPlacement == 1 && Build.VERSION.SDK_INT <= 30) {
                        g.i_2 activity = com.google.android.gms.internal.measurement.z3_2.c(systemBarsWrapLayout);
                        if (activity != null) {
                            int mode = systemBarsWrapLayout.navBarMode;
                            if (WindowBarUtils.isApi30OrHigher()) {
                                Window window = activity.getWindow();
                                if (window != null) {
                                    boolean darkTheme = com.google.android.gms.internal.measurement.f4_2.d(activity.getTheme()) == 2;
                                    WindowBarUtils.setLightNavigationBars(window, darkTheme);
                                    if (mode == 0) {
                                        // Gesture mode gets a transparent bar; button mode gets a
                                        // scrim matched to the theme.
                                        window.setNavigationBarColor(0);
                                    } else {
                                        window.setNavigationBarColor(darkTheme ? WindowBarUtils.DARK_SCRIM_COLOR : WindowBarUtils.LIGHT_SCRIM_COLOR);
                                    }
                                }
                            }
                        }
                    }
                }
                // A missing bar view reserves nothing, so that inset passes through to children.
                int topHeight = systemBarsWrapLayout.topBarView == null ? 0 : top;
                systemBarsWrapLayout.topBarHeight = topHeight;
                systemBarsWrapLayout.bottomBarHeight = systemBarsWrapLayout.bottomBarView == null ? 0 : bottom;
                // Placement 1 reserves no bottom space, so the whole bottom inset is passed on.
                if (systemBarsWrapLayout.barPlacement == 1) {
                    systemBarsWrapLayout.bottomBarHeight = 0;
                }
                // Relayout only when a reserved height changed, avoiding a layout on every
                // dispatch.
                if (topHeight != previousTop || systemBarsWrapLayout.bottomBarHeight != previousBottom) {
                    systemBarsWrapLayout.requestLayout();
                }
                // Children see only what was not reserved. Example: top 80 with a top bar gives 0;
                // bottom 48 under placement 1 stays 48.
                d0.c_2 remaining = d0.c_2.b(systemBars.a, top - systemBarsWrapLayout.topBarHeight, systemBars.c, bottom - systemBarsWrapLayout.bottomBarHeight);
                k0.g1_2 insetsBuilder;
                if (Build.VERSION.SDK_INT >= 30) {
                    insetsBuilder = new k0.f1_2(insets);
                } else if (Build.VERSION.SDK_INT >= 29) {
                    insetsBuilder = new k0.e1_2(insets);
                } else {
                    insetsBuilder = new k0.d1_2(insets);
                }
                insetsBuilder.c(7, remaining);
                return insetsBuilder.b();
            case 5:
                StartLevelFragment startLevelFragment = (StartLevelFragment)this.payload;
                if (startLevelFragment.fastScroller != null) {
                    int scrollerInset = insets.a.f(7).d;
                    s2.c_2 scroller = startLevelFragment.fastScroller;
                    // Built from the base value j each time, so repeated passes never accumulate.
                    scroller.i = scroller.j + scrollerInset;
                }
                // Insets pass on unconsumed.
                return insets;
            case 6:
                StatsFragment statsFragment = (StatsFragment)this.payload;
                View root = statsFragment.rootView;
                if (root != null) {
                    int guideInset = insets.a.f(7).d;
                    // A missing root or guideline skips the update without error.
                    Guideline guideline = (Guideline)root.findViewById(R.id.fg_down_inset);
                    if (guideline != null) {
                        x.e layoutParams = (x.e)guideline.getLayoutParams();
                        layoutParams.b = guideInset;
                        // Setting the params again is what makes the new offset take effect.
                        guideline.setLayoutParams(layoutParams);
                    }
                }
                return insets;
            default:
                ConsentLayout consentLayout = (ConsentLayout)this.payload;
                // Below this check the insets pass through untouched.
                if (WindowBarUtils.isApi30OrHigher()) {
                    d0.c_2 bars = insets.a.f(7);
                    int currentOffset = consentLayout.bottomOffset;
                    int bottomInset = bars.d;
                    // Redraw only when the bottom offset actually changes.
                    if (currentOffset != bottomInset) {
                        consentLayout.bottomOffset = bottomInset;
                        consentLayout.invalidate();
                    }
                    // Bottom is zeroed so children do not pad again for space this layout already
                    // covers.
                    d0.c_2 trimmed = d0.c_2.b(bars.a, bars.b, bars.c, 0);
                    k0.g1_2 trimmedBuilder;
                    if (Build.VERSION.SDK_INT >= 30) {
                        trimmedBuilder = new k0.f1_2(insets);
                    } else if (Build.VERSION.SDK_INT >= 29) {
                        trimmedBuilder = new k0.e1_2(insets);
                    } else {
                        trimmedBuilder = new k0.d1_2(insets);
                    }
                    trimmedBuilder.c(7, trimmed);
                    insets = trimmedBuilder.b();
                }
                return insets;
        }
    }

    @Override
    public void onComplete(j5.h task) {
        TaggedHolder taggedHolder = (TaggedHolder)this.payload;
        taggedHolder.getClass();
        // Listeners run only when task.g() holds and the result is Boolean true; null array
        // entries are skipped.
        if (task.g() && ((Boolean)task.f()).booleanValue()) {
            for (z3.b_2 listener : (z3.b_2[])taggedHolder.source) {
                if (listener != null) {
                    listener.b((r7.c_2)taggedHolder.data);
                }
            }
        }
    }

    /**
     * Fixes kind to 9 and keeps only the holder as payload.
     */
    public ForwardingCallback(TaggedHolder holder, StartPage page) {
        this.kind = 9;
        this.payload = holder;
    }
}
