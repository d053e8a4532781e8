// Stand-in for FirebaseRemoteConfig's activate step (obfuscated r7.a_2; firebase-config is not served; a fetch never brings new values); only the members this project calls.
package r7;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

public final class a_2 implements SuccessContinuation {
    public final c_2 remoteConfig;

    public a_2(c_2 remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    @Override
    public Task then(Object unused) {
        return remoteConfig.c();
    }
}
