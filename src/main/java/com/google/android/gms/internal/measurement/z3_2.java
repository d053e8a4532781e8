package com.google.android.gms.internal.measurement;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import base.HostActivity;

import ui.alvolia.AppSettings;

/** App helpers: device class, orientation, clock and the hosting page of a view. */
public final class z3_2 {
    private z3_2() {
    }

    /** True on a tablet: the smallest screen side is at least 600 dp. */
    public static boolean a(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /** Content width in landscape: as wide as the screen is high, but at least 480 dp. */
    public static int b(AppSettings settings) {
        return (int) Math.max(settings.screenHeight, 480.0f * settings.density);
    }

    /** The page that hosts the view, or null. */
    public static HostActivity c(View view) {
        Context context = view.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof HostActivity) {
                return (HostActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Current orientation: 0 undefined, 1 portrait, 2 landscape. */
    public static int d(Context context) {
        return context.getResources().getConfiguration().orientation;
    }

    /** Wall-clock time in seconds. */
    public static long e() {
        return System.currentTimeMillis() / 1000L;
    }

    /** Library (Guava Preconditions.checkElementIndex), used by common/*. */
    public static int A(int index, int size) {
        return com.google.common.base.Preconditions.checkElementIndex(index, size);
    }

    /** Library (Guava Preconditions.checkPositionIndexes), used by common/*. */
    public static void B(int start, int end, int size) {
        com.google.common.base.Preconditions.checkPositionIndexes(start, end, size);
    }

    /** Library (Guava's message for a bad position index), used by common/*. */
    public static String C(int index, String desc, int size) {
        if (index < 0) {
            return desc + " (" + index + ") must not be negative";
        }
        if (size < 0) {
            throw new IllegalArgumentException("negative size: " + size);
        }
        return desc + " (" + index + ") must not be greater than size (" + size + ")";
    }

    /** Library (Guava ObjectArrays.checkElementsNotNull), used by TopicsConstants. */
    public static Object[] g(int length, Object[] array) {
        for (int i = 0; i < length; i++) {
            if (array[i] == null) {
                throw new NullPointerException("at index " + i);
            }
        }
        return array;
    }
}
