/*
 * Single-method interface that creates an AdSession from an ad bundle and its request.
 */
package ads.mobile.support;

import ads_mobile_sdk.AdBundle;
import ads_mobile_sdk.AdRequest;

public interface SessionFactory {
    AdSession createSession(AdBundle adBundle, AdRequest adRequest);
}
