// Stand-in for Firebase Remote Config's obfuscated lambda b.d_2 (firebase-config is not served); only the members this project calls.
package b;

import java.util.concurrent.Callable;

public class d_2 implements Callable<Object> {
    public final int kind;
    public final r7.c_2 config;
    public final d3.a_2 settings;

    public d_2(int kind, r7.c_2 config, d3.a_2 settings) {
        this.kind = kind;
        this.config = config;
        this.settings = settings;
    }

    /** Kind 5: stores the minimum fetch interval of the settings. */
    @Override
    public Object call() {
        config.f.g.a.edit().putLong("minimum_fetch_interval_in_seconds", settings.a).apply();
        return null;
    }
}
