/*
 * FutureTransform that casts its input to AdResponse and returns the future result of
 * ResponseParser.parseResponse.
 */
package ads.mobile.support;

import ads_mobile_sdk.ResponseParser;

import FutureSupport.FutureResult;
import FutureSupport.FutureTransform;

public final class ResponseMapper implements FutureTransform {
    @Override
    public final FutureResult apply(Object obj) {
        return ResponseParser.parseResponse((AdResponse) obj);
    }
}
