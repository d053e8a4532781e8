// Stand-in for the Play-services callback Handler (renamed app.remote.CallbackHandler); only the members this project calls.
package app.remote;

import android.os.Handler;
import android.os.Looper;

public final class CallbackHandler extends Handler {
    public CallbackHandler(Looper looper, Handler.Callback callback) {
        super(looper, callback);
    }
}
