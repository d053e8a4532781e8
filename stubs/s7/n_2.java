// Stand-in for Firebase Remote Config's metadata client (obfuscated s7.n_2; firebase-config is not served; a fetch never brings new values); only the members this project calls.
package s7;

import android.content.SharedPreferences;

public class n_2 {
    public final SharedPreferences a;

    public n_2(SharedPreferences prefs) {
        this.a = prefs;
    }
}
