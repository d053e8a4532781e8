// Stand-in for the Google Mobile Ads SDK's MediationBannerAdapter (not served); only the members this project calls.
package com.google.android.gms.ads.mediation;

public class MediationBannerAdapter {
}
