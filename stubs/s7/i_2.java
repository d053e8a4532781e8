// Stand-in for Firebase Remote Config's ConfigFetchHandler (obfuscated s7.i_2; firebase-config is not served; a fetch never brings new values); only the members this project calls.
package s7;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public class i_2 {
    /** Default minimum fetch interval: 12 hours. */
    public static final long i = 43200L;
    /** Backoff durations in minutes after throttled fetches. */
    public static final int[] j = {2, 4, 8, 16, 32, 64, 128, 256};

    public final Executor c;
    public final c_2 e;
    public final n_2 g;
    public final Map h = new HashMap();

    public i_2(Executor executor, c_2 fetchedConfigs, n_2 metadata) {
        this.c = executor;
        this.e = fetchedConfigs;
        this.g = metadata;
    }
}
