// Stand-in for Firebase Remote Config's realtime handler (obfuscated s7.l_2; firebase-config is not served; a fetch never brings new values); only the members this project calls.
package s7;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

public final class l_2 {
    public final Context context;
    public final Set listeners;

    /**
     * Only the context and listeners are kept here, so nothing ever starts a realtime stream.
     */
    public l_2(Object app, Object installations, i_2 fetchHandler, c_2 activatedCache, Context context, Set listeners, n_2 metadata, ScheduledExecutorService executor) {
        this.context = context;
        this.listeners = listeners;
    }
}
