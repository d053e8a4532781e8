/*
 * Web view client that handles each resource load by parsing the URL and then starting one of two
 * coroutine tasks.
 */
package ads.mobile.support;

import ads_mobile_sdk.AdErrorSink;
import ads_mobile_sdk.AdHost;
import ads_mobile_sdk.AdLogger;
import ads_mobile_sdk.AdWebViewClient;
import ads_mobile_sdk.InlineResourceTask;
import ads_mobile_sdk.LoadCallback;
import ads_mobile_sdk.ResourceLoadTask;

import android.net.Uri;
import android.webkit.WebView;

public final class ResourceLoadingWebClient extends AdWebViewClient {

    public ResourceLoadingWebClient(AdRequestParams context, AdHost pidImpl, kotlinx.coroutines.CoroutineScope requestContext, LoadCallback loadCallback, AdErrorSink adError, AdLogger logger) {
        super(context, pidImpl, requestContext, loadCallback, adError, logger);
    }

    @Override
    public final void onLoadResource(WebView view, String url) {
        Uri uriParse = Uri.parse(url);
        // URIs that AdUris marks for inline handling run at once through runNow with the parsed
        // Uri. All others are launched in this client's scope with the raw url string, so the two
        // tasks receive different argument types.
        if (AdUris.shouldHandleInline(uriParse)) {
            CoroutineSupport.CoroutineLauncher.runNow(new InlineResourceTask(this, uriParse, null));
        } else {
            CoroutineSupport.CoroutineLauncher.launch(this.scope, null, new ResourceLoadTask(this, url, null), 3);
        }
    }
}
