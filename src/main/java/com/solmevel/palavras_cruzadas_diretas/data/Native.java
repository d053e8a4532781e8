/*
 * Exposes one native process method; its library loads once when the class initializes.
 */
package com.solmevel.palavras_cruzadas_diretas.data;

import android.content.Context;

public abstract class Native {
    public static native void process(Context ctx, byte[] data, int len, int mode, int accelerationMode);

    static {
        System.loadLibrary("nativel");
    }
}
