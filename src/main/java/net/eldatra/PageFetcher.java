package net.eldatra;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import dispatch.CallbackBridge;

import app.prefs.ReferrerDetails;

import q9.s_2;
import q9.t_2;
import q9.v_2;
import q9.w_2;

import v8.g_2;

public abstract class PageFetcher {
    public static final t_2 client;

    static {
        s_2 builder = new s_2();
        TimeUnit unit = TimeUnit.SECONDS;
        g_2.f(unit, "unit");
        builder.w = r9.b_2.b(6L, unit);
        // Three builder values are each set to six seconds, and every fetch shares this one
        // client.
        builder.y = r9.b_2.b(6L, unit);
        builder.x = r9.b_2.b(6L, unit);
        client = new t_2(builder);
    }

    public static void fetch(Context ctx, String url, HttpCallback callback) {
        // When network use is not allowed, the callback gets null at once and no request is sent.
        if (!ReferrerDetails.getInstance(ctx).isNetworkAllowed()) {
            callback.onResult(null);
            return;
        }
        v_2 requestBuilder = new v_2();
        requestBuilder.f(url);
        w_2 request = requestBuilder.b();
        client.b(request).e(new CallbackBridge(2, callback));
    }
}
