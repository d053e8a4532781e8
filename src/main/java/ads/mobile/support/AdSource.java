/*
 * Contract for a source that loads an ad through the suspending loadAd call, given a request, an
 * extras map and a Kotlin continuation; by default it reports itself disabled, has no mediator
 * name and returns itself from asSource.
 */
package ads.mobile.support;

import ads_mobile_sdk.nu0;
import ads_mobile_sdk.pr0;
import ads_mobile_sdk.xs0;

import java.util.Map;

public interface AdSource {
    /**
     * Rejects only a null key, through Kotlin's parameter null check; an empty key passes.
     */
    default void checkKey(String adKey) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adKey, "adKey");
    }

    default AdSource asSource() {
        return this;
    }

    xs0 getAdapterSpec();

    default String getMediatorName() {
        return null;
    }

    default boolean isEnabled() {
        return false;
    }

    Object loadAd(nu0 request, Map extras, kotlin.coroutines.Continuation continuation) throws pr0;
}
