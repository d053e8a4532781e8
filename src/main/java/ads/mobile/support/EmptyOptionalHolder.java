/*
 * Holds one shared w61 value, built once from an empty Optional.
 */
package ads.mobile.support;

import ads_mobile_sdk.w61;

import java.util.Optional;

public abstract class EmptyOptionalHolder {
    public static final w61 EMPTY_OPTIONAL = w61.a(Optional.empty());
}
