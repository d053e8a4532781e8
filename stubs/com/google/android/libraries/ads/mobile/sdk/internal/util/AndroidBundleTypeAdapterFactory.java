// Stand-in for the Google Mobile Ads SDK's AndroidBundleTypeAdapterFactory (not served); only the members this project calls.
package com.google.android.libraries.ads.mobile.sdk.internal.util;

public class AndroidBundleTypeAdapterFactory {
}
