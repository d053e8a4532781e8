// Stand-in for Firebase Remote Config's obfuscated lambda b.k0_2 (firebase-config is not served); only the members this project calls.
package b;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class k0_2 implements SuccessContinuation<Object, Object> {
    public final int kind;

    public k0_2(int kind) {
        this.kind = kind;
    }

    /** Kind 21: the defaults are stored; the result is dropped. */
    @Override
    public Task<Object> then(Object result) {
        return Tasks.forResult(null);
    }
}
