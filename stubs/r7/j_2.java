// Stand-in for Firebase Remote Config's RemoteConfigComponent (obfuscated r7.j_2; firebase-config is not served; a fetch never brings new values); only the members this project calls.
package r7;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class j_2 {
    private final Context context;
    private c_2 defaultConfig;

    public j_2(Context context) {
        this.context = context;
    }

    /** The default remote config, built once. */
    public synchronized c_2 c() {
        if (defaultConfig == null) {
            Executor executor = Executors.newSingleThreadExecutor();
            s7.n_2 metadata = new s7.n_2(context.getSharedPreferences("frc_firebase_settings", Context.MODE_PRIVATE));
            defaultConfig = new c_2(executor, new s7.c_2(), new s7.i_2(executor, new s7.c_2(), metadata));
        }
        return defaultConfig;
    }
}
