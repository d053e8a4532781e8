/*
 * Has two roles, chosen by how it is built. The shared instance holds the application context and
 * answers network checks. A kind-4 instance wraps a ProgressPage as an OkHttp callback: the upload
 * reply is reduced to its body bytes or null and handed to onUploadReply on the page's UI thread.
 */
package app.prefs;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.solmevel.palavras_cruzadas_diretas.send_progress.ProgressPage;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Network state of the device (getInstance), and kind 4: the reply to a progress upload, handed to
 * the progress page on its UI thread.
 */
public final class ReferrerDetails implements Callback {
    public static ReferrerDetails instance;

    public final int kind;
    public final Object target;

    public ReferrerDetails(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public static synchronized ReferrerDetails getInstance(Context context) {
        if (instance == null) {
            // The application context is stored, so the shared instance does not hold on to the
            // caller's activity.
            instance = new ReferrerDetails(0, context.getApplicationContext());
        }
        return instance;
    }

    /** Whether the device has a network connection with internet access. */
    public final boolean isNetworkAvailable() {
        // target must be a Context here; on an instance that wraps a page, the page itself is
        // used.
        ConnectivityManager manager = (ConnectivityManager) ((Context) target).getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network gives null, which is treated as offline.
        return info != null && info.isConnected();
    }

    /** Network requests are made only with a connection. */
    public final boolean isNetworkAllowed() {
        // Same check as the two methods below: all three answer only whether the device is online.
        return isNetworkAvailable();
    }

    /** The consent status is refreshed only with a connection. */
    public final boolean isEnabled() {
        return isNetworkAvailable();
    }

    /** A pending referrer goal can be reported only with a connection. */
    public final boolean hasPendingReferrer() {
        return isNetworkAvailable();
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // A failed call reaches the page as a null reply, just like an unsuccessful response.
        deliver(null);
    }

    @Override
    public void onResponse(Call call, Response response) {
        byte[] reply = null;
        try {
            ResponseBody body = response.body();
            // Only a 2xx response with a body produces bytes; everything else leaves the reply
            // null.
            if (response.isSuccessful() && body != null) {
                reply = body.bytes();
            }
        } catch (IOException e) {
            reply = null;
        } finally {
            // Closed in finally, so the response is released even when reading the body throws.
            response.close();
        }
        deliver(reply);
    }

    private void deliver(final byte[] reply) {
        // The cast assumes a kind-4 instance built with the page as its target.
        final ProgressPage page = (ProgressPage) target;
        // OkHttp calls back on a background thread, so the page is updated from its UI thread.
        page.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                page.onUploadReply(reply);
            }
        });
    }
}
