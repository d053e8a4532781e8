/*
 * Turns OkHttp's two callbacks into one text callback. A network failure, an unsuccessful status,
 * a missing body and a read error all reach the target as null. Only the body of a successful
 * reply that could be read arrives as a string.
 */
package dispatch;

import java.io.IOException;

import net.eldatra.HttpCallback;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** Passes an OkHttp reply on as text (kind 2): the body of a successful reply, else null. */
public final class CallbackBridge implements Callback {
    public final int kind;
    public final HttpCallback target;

    public CallbackBridge(int kind, HttpCallback target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        target.onResponse(null);
    }

    @Override
    public void onResponse(Call call, Response response) {
        String text = null;
        try {
            ResponseBody body = response.body();
            if (response.isSuccessful() && body != null) {
                // string() reads the whole body into memory at once.
                text = body.string();
            }
        } catch (IOException e) {
            text = null;
        } finally {
            // The response is closed on every path, before the target runs.
            response.close();
        }
        // Called outside the try, so an exception thrown by the target is not turned into a null
        // reply.
        target.onResponse(text);
    }
}
