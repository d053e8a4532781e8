/*
 * Maps a string by substituting values from adapter data held in a shared Ref, as a UnaryOperator
 * over strings.
 */
package ads.mobile.support;

import ads_mobile_sdk.AdRequest;

import adapters.AdapterData;

import java.util.List;
import java.util.function.UnaryOperator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class AdapterDataStringOperator implements UnaryOperator {
    public final ObjectRef adapterData;

    public AdapterDataStringOperator(ObjectRef adapterData) {
        this.adapterData = adapterData;
    }

    @Override
    public final Object apply(Object obj) {
        String str = (String) obj;
        ObjectRef ref = this.adapterData;
        // Kotlin's checkNotNullParameter throws NullPointerException, so a null ref or null input
        // string fails here.
        Intrinsics.checkNotNullParameter(ref, "$adapterData");
        Intrinsics.checkNotNullParameter(str, "it");
        List list = AdRequest.KEYS;
        // ref.element is read at each call rather than at construction, so a value set into the
        // Ref later is the one used.
        return id.substitute((AdapterData) ref.element, str);
    }
}
