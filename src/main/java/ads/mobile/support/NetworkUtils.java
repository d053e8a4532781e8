/*
 * Static helpers for reading connectivity state, building a native ad model, explaining why a view
 * is not visible, and escaping bytes. The network and telephony readers check runtime permissions
 * through hasPermission first and return a sentinel, -1 or 0, instead of throwing when a
 * permission is missing. buildNativeAd copies fields from a NativeAdSource into a fresh
 * NativeAdData, converting images to ImageAsset and leaving out null text fields.
 */
package ads.mobile.support;

import ads_mobile_sdk.AdFormat;
import ads_mobile_sdk.ErrorInfo;
import ads_mobile_sdk.ErrorInfoBuilder;
import ads_mobile_sdk.ErrorInfoFactory;
import ads_mobile_sdk.ImageAsset;
import ads_mobile_sdk.NativeAdData;
import ads_mobile_sdk.VideoContent;

import adsapi.AdChoicePlacement;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.view.View;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class NetworkUtils
{
    /**
     * Adds n2 to n's hash, which for an int is n itself, then multiplies by 31, wrapping on
     * overflow; for example hashCombine(2, 3) is (2 + 3) * 31 = 155.
     */
    public static int hashCombine(int n, int n2) {
        return (Integer.hashCode(n) + n2) * 31;
    }

    public static final int getActiveNetworkType(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Without ACCESS_NETWORK_STATE, or with no active network, the result is -1.
        if (hasPermission(context, "android.permission.ACCESS_NETWORK_STATE")) {
            final NetworkInfo activeNetworkInfo = ((ConnectivityManager)context.getSystemService(ConnectivityManager.class)).getActiveNetworkInfo();
            if (activeNetworkInfo != null) {
                // The value is the ordinal of NetworkInfo.DetailedState, so it follows that enum's
                // declaration order.
                return activeNetworkInfo.getDetailedState().ordinal();
            }
        }
        return -1;
    }

    /**
     * Transports are tested in a fixed order, Ethernet (3) first, then Wi-Fi (1), then cellular
     * (0), so a network with both Ethernet and Wi-Fi returns 9; any other transport, null
     * capabilities or a missing permission returns -1.
     */
    public static final int getTransportType(Context context, final NetworkCapabilities networkCapabilities) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (hasPermission(context, "android.permission.ACCESS_NETWORK_STATE")) {
            if (networkCapabilities == null) {
                return -1;
            }
            if (networkCapabilities.hasTransport(3)) {
                return 9;
            }
            if (networkCapabilities.hasTransport(1)) {
                return 1;
            }
            if (networkCapabilities.hasTransport(0)) {
                return 0;
            }
        }
        return -1;
    }

    public static ErrorInfo buildLoadError(Exception ex, final Exception ex2) {
        // Only the second exception becomes the cause; the first is only null-checked, so passing
        // null for it throws NullPointerException.
        Intrinsics.checkNotNullParameter(ex, "t");
        final ErrorInfoBuilder builder = ErrorInfoFactory.newBuilder();
        builder.setCause(ex2);
        return builder.build();
    }

    /**
     * Builds a new NativeAdData on each call; adChoicePlacement must be non-null, and adSource is
     * dereferenced directly, so a null source fails with NullPointerException.
     */
    public static NativeAdData buildNativeAd(NativeAdSource adSource, final AdChoicePlacement adChoicePlacement) {
        Intrinsics.checkNotNullParameter(adChoicePlacement, "adChoicePlacement");
        NativeAdData adData = new NativeAdData();
        adData.format = AdFormat.NATIVE;
        adData.adType = 6;
        ArrayList images = adSource.getImages();
        NativeImage firstImage;
        // Only the first image is used; a null or empty image list leaves image null.
        if (images != null) {
            firstImage = (NativeImage) CollectionsKt.firstOrNull(images);
        }
        else {
            firstImage = null;
        }
        ImageAsset image;
        if (firstImage != null) {
            final Drawable drawable = firstImage.getDrawable();
            Uri uri = firstImage.getUri();
            // A missing URI becomes Uri.EMPTY, so each ImageAsset gets a non-null URI; the icon
            // below is converted the same way.
            if (uri == null) {
                uri = Uri.EMPTY;
            }
            Intrinsics.checkNotNull(uri);
            image = new ImageAsset(drawable, uri, firstImage.getScale(), firstImage.getWidth(), firstImage.getHeight());
        }
        else {
            image = null;
        }
        adData.image = image;
        NativeImage iconImage = adSource.getIcon();
        ImageAsset icon;
        if (iconImage != null) {
            final Drawable drawable = iconImage.getDrawable();
            Uri uri = iconImage.getUri();
            if (uri == null) {
                uri = Uri.EMPTY;
            }
            Intrinsics.checkNotNull(uri);
            icon = new ImageAsset(drawable, uri, iconImage.getScale(), iconImage.getWidth(), iconImage.getHeight());
        }
        else {
            icon = null;
        }
        adData.icon = icon;
        // Each text field is paired with its key in the order headline, body, advertiser,
        // call_to_action, store, price.
        final Pair[] array = { new Pair("headline", adSource.getHeadline()), new Pair("body", adSource.getBody()), new Pair("advertiser", adSource.getAdvertiser()), new Pair("call_to_action", adSource.getCallToAction()), new Pair("store", adSource.getStore()), new Pair("price", adSource.getPrice()) };
        for (final Map.Entry entry : (Set<Map.Entry>) MapsKt.mapOf(array).entrySet()) {
            final String key = (String) entry.getKey();
            final String value = (String) entry.getValue();
            // Null values are skipped, so a missing field is absent from textAssets rather than
            // stored as null.
            if (value != null) {
                adData.textAssets.put(key, value);
            }
        }
        adData.mediaContent = adSource.getMediaContent();
        // Only a boolean is read from the source: when true a new, empty VideoContent is attached,
        // otherwise videoContent is null.
        adData.videoContent = adSource.getHasVideoContent() ? new VideoContent() : null;
        adData.extras = adSource.getExtras();
        adData.responseInfo = adSource.getResponseInfo();
        adData.adChoicesInfo = adSource.getAdChoicesInfo();
        adData.adChoicePlacement = adChoicePlacement;
        return adData;
    }

    /**
     * Returns why the view would not be seen, or null when it is attached, VISIBLE and not fully
     * transparent; attachment is checked first, so a detached view reports notAttached whatever
     * its visibility.
     */
    public static String getViewVisibilityReason(final View view) {
        if (!view.isAttachedToWindow()) {
            return "notAttached";
        }
        // 0, 4 and 8 are View.VISIBLE, INVISIBLE and GONE; any other value maps to viewNotVisible.
        switch (view.getVisibility()) {
            default: {
                return "viewNotVisible";
            }
            case 8: {
                return "viewGone";
            }
            case 4: {
                return "viewInvisible";
            }
            case 0: {
                // Only an alpha of exactly zero counts; a nearly transparent view still returns
                // null.
                if (view.getAlpha() == 0.0f) {
                    return "viewAlphaZero";
                }
                return null;
            }
        }
    }

    public static final boolean hasPermission(Context context, final String s) {
        Intrinsics.checkNotNullParameter(context, "context");
        // 0 is PackageManager.PERMISSION_GRANTED, so any other result counts as denied.
        return context.checkSelfPermission(s) == 0;
    }

    public static final int getCellularDataType(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // READ_PHONE_STATE suffices on any version; otherwise READ_BASIC_PHONE_STATE is accepted
        // only on API 33 and later, and with neither permission the result is 0.
        if (!hasPermission(context, "android.permission.READ_PHONE_STATE")) {
            if (Build.VERSION.SDK_INT < 33 || !hasPermission(context, "android.permission.READ_BASIC_PHONE_STATE")) {
                return 0;
            }
        }
        return ((TelephonyManager)context.getSystemService(TelephonyManager.class)).getDataNetworkType();
    }

    /** Escapes bytes C-style; non-printable bytes become three-digit octal escapes. */
    public static String escapeBytes(byte[] array) {
        // Capacity starts at the input length; each byte yields at most four characters, so
        // escapes can make the result up to four times longer.
        final StringBuilder sb = new StringBuilder(array.length);
        for (int i = 0; i < array.length; ++i) {
            final byte b = array[i];
            // 34, 39 and 92 are the double quote, single quote and backslash, each emitted with a
            // leading backslash.
            if (b != 34) {
                if (b != 39) {
                    if (b != 92) {
                        switch (b) {
                            default: {
                                // Printable ASCII 32 to 126 is copied as is; bytes are signed, so
                                // values 128 to 255 arrive negative and take the octal branch.
                                if (b >= 32 && b <= 126) {
                                    sb.append((char)b);
                                    break;
                                }
                                sb.append('\\');
                                // Three octal digits from the top two bits, the middle three and
                                // the low three: byte 0x1B gives \033, and byte -1 gives \377
                                // because the masks drop the sign-extended bits.
                                sb.append((char)((b >>> 6 & 0x3) + 48));
                                sb.append((char)((b >>> 3 & 0x7) + 48));
                                sb.append((char)((b & 0x7) + 48));
                                break;
                            }
                            // Control bytes 7 to 13 get their named escapes instead of octal.
                            case 13: {
                                sb.append("\\r");
                                break;
                            }
                            case 12: {
                                sb.append("\\f");
                                break;
                            }
                            case 11: {
                                sb.append("\\v");
                                break;
                            }
                            case 10: {
                                sb.append("\\n");
                                break;
                            }
                            case 9: {
                                sb.append("\\t");
                                break;
                            }
                            case 8: {
                                sb.append("\\b");
                                break;
                            }
                            case 7: {
                                sb.append("\\a");
                                break;
                            }
                        }
                    }
                    else {
                        sb.append("\\\\");
                    }
                }
                else {
                    sb.append("\\\'");
                }
            }
            else {
                sb.append("\\\"");
            }
        }
        return sb.toString();
    }
}
