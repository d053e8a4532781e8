/*
 * Thin static wrappers over Android platform calls: a Topics request builder, tagging that builder
 * with a fixed SDK name, enabling identity sharing on broadcast options, and sending a broadcast
 * with an options bundle and no receiver permission.
 */
package ads.mobile.support;

import android.adservices.topics.GetTopicsRequest;
import android.app.BroadcastOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public abstract class AdsUtils {

  public static GetTopicsRequest.Builder newTopicsRequestBuilder() {
    return new GetTopicsRequest.Builder();
  }

  public static GetTopicsRequest.Builder withAdsSdkName(GetTopicsRequest.Builder builder) {
    return builder.setAdsSdkName("com.google.android.libraries.ads.mobile.sdk");
  }

  public static BroadcastOptions withShareIdentity(BroadcastOptions options) {
    return options.setShareIdentityEnabled(true);
  }

  public static void sendBroadcastWithOptions(Context context, Intent intent, Bundle options) {
    context.sendBroadcast(intent, null, options);
  }
}
