// Stand-in for Firebase Remote Config's fetch continuation (obfuscated s7.f_2; firebase-config is not served; a fetch never brings new values); only the members this project calls.
package s7;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;

public final class f_2 implements Continuation {
    public final i_2 handler;
    public final long minimumFetchIntervalSeconds;
    public final Map customHeaders;

    public f_2(i_2 handler, long minimumFetchIntervalSeconds, Map customHeaders) {
        this.handler = handler;
        this.minimumFetchIntervalSeconds = minimumFetchIntervalSeconds;
        this.customHeaders = customHeaders;
    }

    /** No server is reached: the fetch completes with an empty response. */
    @Override
    public Task then(Task task) {
        return Tasks.forResult(new h());
    }
}
