/*
 * Contract that maps an object to a result within a TransformScope.
 */
package ads.mobile.support;

import ads_mobile_sdk.TransformScope;

public interface Transformer {
    Object transform(Object obj, TransformScope scope);
}
