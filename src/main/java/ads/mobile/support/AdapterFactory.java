/*
 * Loads an adapter class by name through reflection, creates it with its no-argument constructor
 * and wraps it in one of three lf wrappers according to the interfaces it implements, or returns
 * null when nothing fits or anything fails. Bits of defaults change the inputs first: bit 2 turns
 * RTB off, bit 8 forces the request type to UNKNOWN, and a clear bit 4 sets blockLegacy.
 */
package ads.mobile.support;

import ads_mobile_sdk.l12;
import ads_mobile_sdk.mo2;
import ads_mobile_sdk.qk1;
import ads_mobile_sdk.wr2;

import com.google.android.gms.ads.mediation.Adapter;
import com.google.android.gms.ads.mediation.MediationAdapter;
import com.google.android.gms.ads.mediation.MediationBannerAdapter;
import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;
import com.google.android.gms.ads.mediation.MediationNativeAdapter;
import com.google.android.gms.ads.mediation.rtb.RtbAdapter;

public final class AdapterFactory {
    public static lf createAdapter(AdapterFactory adapterFactory, String adapterClassName, boolean includeRtbSupport, mo2 requestType, int defaults) {
        // Set when the caller did not rely on the default for the legacy flag
        int blockLegacy = 0;
        if ((defaults & 2) != 0) {
            includeRtbSupport = false;
        }
        // A clear bit 4 sets blockLegacy to 1, which closes the MediationAdapter path below, so
        // such a class can then match only as an Adapter.
        if ((defaults & 4) == 0) {
            blockLegacy = 1;
        }
        if ((defaults & 8) != 0) {
            // With the type forced to UNKNOWN, no format-specific legacy check can pass, so
            // without RTB only Adapter instances are wrapped.
            requestType = mo2.UNKNOWN;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapterClassName, "adapterClassName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(requestType, "requestType");
        try {
            Object newInstance = Class.forName(adapterClassName).getDeclaredConstructor(null).newInstance(null);
            // With RTB requested, only an RtbAdapter qualifies; any other class falls through to
            // null without trying the legacy or Adapter wrappers.
            if (includeRtbSupport) {
                if (newInstance instanceof RtbAdapter) {
                    return new wr2((RtbAdapter) newInstance);
                }
            } else {
                // A legacy adapter must also implement the interface for the request type, for
                // example BANNER with MediationBannerAdapter; a class lacking it can still match
                // below as an Adapter.
                if ((newInstance instanceof MediationAdapter) && ((requestType == mo2.BANNER && (newInstance instanceof MediationBannerAdapter)) || (requestType == mo2.INTERSTITIAL && (newInstance instanceof MediationInterstitialAdapter)) || (requestType == mo2.NATIVE && (newInstance instanceof MediationNativeAdapter))) && blockLegacy == 0) {
                    return new l12((MediationAdapter) newInstance);
                }
                if (newInstance instanceof Adapter) {
                    return new qk1((Adapter) newInstance);
                }
            }
        } catch (Exception ignored) {
        }
        // Every exception from class lookup, construction or wrapping is swallowed, so a missing
        // class and a throwing constructor both end here with null.
        return null;
    }
}
