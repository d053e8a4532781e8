// Stand-in for emoji2's obfuscated font-request loader u_2 (R8 copy, not reachable); only the members this project calls.
package androidx.emoji2.text;

import android.content.Context;

import fontcompat.FontResult;
import loading.ParcelUtils;

public class u_2 {
    public Context a;
    public final Object d = new Object();
    public ParcelUtils h;

    public FontResult c() {
        return null;
    }

    public void b() {
    }
}
