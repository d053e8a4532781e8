/*
 * Provider whose get() builds or returns a value chosen by an integer kind set at construction,
 * letting one class stand behind many providers such as the constants in ServiceRegistry. Most
 * kinds construct a new object on every call, and kinds 13, 16 and 21 return shared INSTANCE
 * singletons. The rest produce a random UUID string, a shared flow, a registered set of method
 * descriptors, a configured JSON instance, or an Integer constant.
 */
package ads.mobile.support;

import ads_mobile_sdk.BuildDetails;
import ads_mobile_sdk.BuildInfo;
import ads_mobile_sdk.CacheIndex;
import ads_mobile_sdk.ConfigStore;
import ads_mobile_sdk.DefaultPolicy;
import ads_mobile_sdk.DefaultSettings;
import ads_mobile_sdk.EventRecorder;
import ads_mobile_sdk.LifecycleMonitor;
import ads_mobile_sdk.ListenerRegistry;
import ads_mobile_sdk.MethodDescriptor;
import ads_mobile_sdk.MetricCounter;
import ads_mobile_sdk.PingSender;
import ads_mobile_sdk.RequestBuilder;
import ads_mobile_sdk.ResponseParser;
import ads_mobile_sdk.SessionStore;
import ads_mobile_sdk.SharedDefaults;
import ads_mobile_sdk.SignalCollector;
import ads_mobile_sdk.StatusTracker;
import ads_mobile_sdk.TaskQueue;

import android.app.Activity;
import android.content.Context;
import android.net.NetworkCapabilities;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import collect.FrozenSet;

import com.google.android.libraries.ads.mobile.sdk.internal.util.AndroidBundleTypeAdapterFactory;

import flows.SharedFlows;

import json.JsonBuilder;
import json.JsonMapper;

import java.util.UUID;

public final class ObjectFactory implements MarkerInterfaceV6 {
    /**
     * Never changes after construction, so every get() on one instance takes the same branch.
     * Values outside 0 to 28 all fall to the default.
     */
    public final int kind;

    public ObjectFactory(int kind) {
        this.kind = kind;
    }

    /**
     * Nothing is cached here. For example, calling new ObjectFactory(0).get() twice yields two
     * distinct SessionStore objects, whereas kinds 13, 16 and 21 hand back the same INSTANCE each
     * time.
     */
    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return new SessionStore();
            case 1:
                return new EventRecorder();
            case 2:
                return new TaskQueue();
            case 3:
                return new CacheIndex();
            case 4:
                return new RequestTracker();
            case 5:
                return new StatusTracker();
            case 6:
                return new ResponseCache();
            case 7:
                return new ImpressionLog();
            case 8:
                return new ConfigStore();
            case 9:
                return new MetricCounter();
            case 10:
                return new TimerPool();
            case 11:
                return new RetryPolicy();
            case 12:
                return new LifecycleMonitor();
            case 13:
                return SharedDefaults.INSTANCE;
            case 14:
                return new ListenerRegistry();
            case 15:
                // Each call produces a new random UUID, returned in its 36-character string form.
                String string = UUID.randomUUID().toString();
                return string;
            case 16:
                return DefaultPolicy.INSTANCE;
            case 17:
                return new PingQueue();
            case 18:
                return new ResponseParser();
            case 19:
                return new PingSender();
            case 20:
                return new AdCounter();
            case 21:
                return DefaultSettings.INSTANCE;
            case 22:
                return new SignalCollector();
            case 23:
                // The three arguments are passed to SharedFlows.create as they stand, and its
                // result is returned directly.
                return SharedFlows.create(0, null, 7);
            case 24:
                return new JsonMapper();
            case 25:
                return new RequestBuilder();
            case 26:
                // Fourteen descriptors are built, each from two encoded strings followed by the
                // parameter types; a descriptor may list no types, as the second one does.
                MethodDescriptor first = new MethodDescriptor("02z1IgPofDGXYmX27LZwQagSdjgteS46giB/2mUEwDMYhnk40IfzjVeW2T8YpNSi", "nF2zlfaiZpEB0oAcdAzTcq3dhdPe5PJs1h9+GAHglmY=", Context.class);
                MethodDescriptor second = new MethodDescriptor("JB+hFva7w3JG3SJnq6oKukSJ8X0Gm8S0OBQkiLYeQ4rVSU5a+X+4giDz/Yc3JXiZ", "4+2XgAgGR3ETsmZnVoUpkH6LPLUjZ6QQo2/+Ka+vIPY=");
                MethodDescriptor third = new MethodDescriptor("Jb9v47sZL+O5STQhkRcEYWpaG+VhcMHW6BMsJtMI86wixC1VwFrWkoilctBceoRF", "h/VqKXn77GMGyL2JpJxI8OHuYR/n7EyFq5NifGjMnB8=", NetworkCapabilities.class, Long.class, Long.class);
                MethodDescriptor fourth = new MethodDescriptor("Y6y9tYd1IlvpJ2pfKAbcW6b8vDqcw/iLOnqf/MJyS/1ysQsRTZbl8dfPvAcmhl7J", "2I908DuXMDSI0BFwhRXj5krizyRmV+LfrFvbFBZlknM=", String.class);
                MethodDescriptor fifth = new MethodDescriptor("K+t4R0s7Z9xmpWVIRR2nbvRFFzC5mN5jno42AvxlE9xoKiNBWsFohLr68xFY917p", "GpdsnJk/oF/geJSjJErHyLSHbBe/fs+Y9ARPrXC+Thg=", View.class, Activity.class);
                MethodDescriptor sixth = new MethodDescriptor("YZAk2cuAIjrMOmgayoz5BAaSMx7tGp/PTb+MrzgGxKJ3gEvgoC9mZ3syh5YmCICm", "Ua9AEmwCnVb0qJyWkN6G1fHXIilB3vU7SGo2nIF7Gh0=", DisplayMetrics.class, View.class);
                // The last eight descriptors are passed as one array after the first six, matching
                // the shape of the FrozenSet.of call below.
                MethodDescriptor[] rest = new MethodDescriptor[8];
                rest[0] = new MethodDescriptor("XkjjgR9G/e4ONCsgZ7QnMV19eiQnm37KuZrlsrIIP+xf5rI/F67MkfPIDl3LQXNi", "FNYxknnIUmZ5NPZZvxKUXNvWueL7edfeoDlf99trhvE=", Long[].class, Integer.class);
                rest[1] = new MethodDescriptor("aAcxS/6kfa27vJ/O8YuzLVmKCCfMWdIFX+KPIZHcS2DFEQrte/nPmYv+PGma2QVu", "ZxA2GmDboOI+9f+JdID3SSWFCdmAOmka8CAO03y/NIA=");
                rest[2] = new MethodDescriptor("Yhfk2fLXVo54Qge8EpWbjO/vfcE+K5Eebj2AClZwgTwKW/N12miSWNcivfSpJlIw", "6IAf7pTGg31T/8Bh3xKieHLWtMwNIDfj1VyuaSH0jPE=", Context.class, Integer.class);
                rest[3] = new MethodDescriptor("iaC1OYbbgEw8a2FHHwAiLfKpqlTXIhZO1zLGlhEVb1ugcIIRpzyM2c4J4CAm6zC4", "HL9G6//SEWN7E0Om9fDqXXbQqEio8nelHPXZwJhWu76=", Integer.class, Context.class, Boolean.class);
                rest[4] = new MethodDescriptor("TgAM8KXsOGfdF2oaKp7hXFkiBFk6UmAeTK49PguN+tG3krdTTVaGLqazeP+uopPp", "xoB9mSOh8cHqOrMBqcBKwM6STOIdkVwLoyIdZ6nql6s=", Context.class);
                rest[5] = new MethodDescriptor("N57PTVxwicJr2dSAbepK+H3HonRK8VX4wWwFMUW+kYhrMeYRdcO/fCGPOB3verQw", "Ovl3lzUhjT550JYCWaqNB/sqAehbwYA0SW2TxOOj1S4=", Context.class);
                rest[6] = new MethodDescriptor("MYcyjVZ3zESyoFoby5WPUcz8i4KCEPx3FMHoMJLHxz/AU1njYBQoi/mvgRWHeFf9", "SimsYEZ7WeAO7JbgaQ4f5+jY8IRz8nQgHkgh1gXXqGk=", MotionEvent.class, DisplayMetrics.class);
                rest[7] = new MethodDescriptor("cXgj1uuM3uhcsO9wPNREgdBhCaQOgXmSFY019gh6fmzzrJKBfkVvqrKuMW0oRYQm", "/Z/6HQvqM9vvWt749kt3oeG7AUsI4wd9V4fkr2Ak2Ht=", MotionEvent.class, DisplayMetrics.class);
                FrozenSet descriptors = FrozenSet.of(first, second, third, fourth, fifth, sixth, rest);
                // Registration runs on each get() with kind 26, before the same set is returned to
                // the caller.
                DescriptorRegistry.register(descriptors);
                return descriptors;
            case 27:
                return new AdapterFactory();
            case 28:
                JsonBuilder builder = new JsonBuilder();
                // The bundle adapter factory is added to the builder's factory list before build()
                // is called, so it is already in that list when the builder produces its result.
                AndroidBundleTypeAdapterFactory androidBundleTypeAdapterFactory = new AndroidBundleTypeAdapterFactory();
                builder.factories.add(androidBundleTypeAdapterFactory);
                return builder.build();
            default:
                // reading the field makes sure BuildInfo is initialised
                BuildDetails details = BuildInfo.DETAILS;
                // Any kind not matched above, e.g. 29 or -1, returns this boxed Integer.
                return 300000000;
        }
    }
}
