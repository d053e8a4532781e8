/*
 * Defines one Play services Feature, CLIENT_TELEMETRY at version 1, both alone and as a
 * one-element array.
 */
package app.remote;

import com.google.android.gms.common.Feature;

public abstract class TelemetryFeatures {
    public static final Feature clientTelemetry;
    public static final Feature[] allFeatures;

    static {
        Feature feature = new Feature("CLIENT_TELEMETRY", 1L);
        clientTelemetry = feature;
        allFeatures = new Feature[]{feature};
    }
}
