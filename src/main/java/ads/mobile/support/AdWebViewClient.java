/*
 * Intercepts WebView resource requests. Each request carrying a URL first starts an xu0 task
 * through CoroutineLauncher.launch. It then asks the state holder in field n for a response. Only
 * if that yields none does a flag decide whether yu0 should produce one.
 */
package ads.mobile.support;

import ads_mobile_sdk.co;
import ads_mobile_sdk.nu0;
import ads_mobile_sdk.qt0;
import ads_mobile_sdk.so0;
import ads_mobile_sdk.wu0;
import ads_mobile_sdk.xu0;
import ads_mobile_sdk.yu0;
import ads_mobile_sdk.zu0;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import coroutines.CoroutineLauncher;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CoroutineScope;

public final class AdWebViewClient extends wu0 {

  @Override
  public final WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
    Uri uri;
    AdStateHolder stateHolder;

    // A null request yields a null URI, which skips every step and returns null, so the WebView
    // loads the resource itself.
    uri = request != null ? request.getUrl() : null;
    if (uri != null) {
      CoroutineLauncher.launch(c, null, new xu0(this, uri, request, null), 3);

      // the state holder may answer the request before the analytics path
      stateHolder = n;
      EmptyCoroutineContext emptyContext = EmptyCoroutineContext.INSTANCE;
      WebResourceResponse stateResponse = stateHolder != null ? (WebResourceResponse) CoroutineLauncher.runBlocking(emptyContext, new zu0(stateHolder, this, request, null)) : null;
      if (stateResponse != null) {
        return stateResponse;
      }

      // The flag falls back to false, so the yu0 path stays off unless it is configured.
      boolean analytics = ((Boolean) f.a("gads_analytics_events_via_webview_requests", Boolean.FALSE, co.b_3)).booleanValue();
      if (analytics) {
        return (WebResourceResponse) CoroutineLauncher.runBlocking(emptyContext, new yu0(this, request, null));
      }
    }

    return null;
  }

  public AdWebViewClient(WebViewOwner owner, nu0 listener, CoroutineScope context, qt0 cache, ads_mobile_sdk.e6_2 config, so0 callback) {
    super(owner, listener, context, cache, config, callback);
  }
}
