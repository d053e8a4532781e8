// Stand-in for FirebaseRemoteConfig (obfuscated r7.c_2; firebase-config is not served; a fetch never brings new values); only the members this project calls.
package r7;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;

public class c_2 {
    /** Executor for config work. */
    public final Executor b;
    /** Defaults cache. */
    public final s7.c_2 e;
    /** Fetch handler. */
    public final s7.i_2 f;

    public c_2(Executor executor, s7.c_2 defaults, s7.i_2 fetchHandler) {
        this.b = executor;
        this.e = defaults;
        this.f = fetchHandler;
    }

    /** getDouble: the default value, or 0. */
    public double a(String key) {
        String value = b(key);
        try {
            return value.isEmpty() ? 0.0 : Double.parseDouble(value);
        } catch (NumberFormatException ex) {
            return 0.0;
        }
    }

    /** getString: the default value, or "". */
    public String b(String key) {
        // Only the defaults are read here; FirebaseRemoteConfig looks in the activated values
        // first.
        s7.e defaults = this.e.c();
        return defaults == null ? "" : defaults.b.optString(key, "");
    }

    /** activate: nothing new was fetched, so nothing changes. */
    public Task c() {
        return Tasks.forResult(Boolean.FALSE);
    }
}
