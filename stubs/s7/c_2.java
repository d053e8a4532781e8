// Stand-in for Firebase Remote Config's ConfigCacheClient (obfuscated s7.c_2; firebase-config is not served; a fetch never brings new values); only the members this project calls.
package s7;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class c_2 {
    private e container;

    /** Stores the container; the task completes at once. */
    public synchronized Task d(e value) {
        // Kept only in memory here; ConfigCacheClient also writes the container to a file.
        container = value;
        return Tasks.forResult(value);
    }

    /** The stored container, or null. */
    public synchronized e c() {
        return container;
    }

    public synchronized Task b() {
        return Tasks.forResult(container);
    }
}
