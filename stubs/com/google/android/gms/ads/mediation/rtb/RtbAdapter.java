// Stand-in for the Google Mobile Ads SDK's RtbAdapter (not served); only the members this project calls.
package com.google.android.gms.ads.mediation.rtb;

public class RtbAdapter {
}
