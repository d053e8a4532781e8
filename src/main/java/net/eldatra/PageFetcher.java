/*
 * Issues asynchronous HTTP GET requests through one shared client with six-second connect, write
 * and read timeouts, and hands each result to an HttpCallback through CallbackBridge.
 */
package net.eldatra;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import dispatch.CallbackBridge;

import app.prefs.ReferrerDetails;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public abstract class PageFetcher {
    public static final OkHttpClient client;

    static {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.SECONDS;
        builder.connectTimeout(6L, unit);
        builder.writeTimeout(6L, unit);
        builder.readTimeout(6L, unit);
        client = builder.build();
    }

    public static void fetch(Context ctx, String url, HttpCallback callback) {
        // When the preferences forbid network use, the callback receives null at once on the
        // calling thread and no request is made.
        if (!ReferrerDetails.getInstance(ctx).isNetworkAllowed()) {
            callback.onResponse(null);
            return;
        }
        // The system property pages.server, when set, takes every fetch in place of the host
        // written in its URL (the stand-in servers on this machine).
        String server = System.getProperty("pages.server");
        if (server != null) {
            url = server + url.substring(url.indexOf('/', url.indexOf("//") + 2));
        }
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url);
        Request request = requestBuilder.build();
        client.newCall(request).enqueue(new CallbackBridge(2, callback));
    }
}
