package api;

import androidx.annotation.NonNull;

import com.google.android.gms.common.Feature;

/**
 * Thrown when a required feature is missing.
 */
public final class MissingFeatureException extends UnsupportedOperationException {
    @NonNull
    public final Feature feature;

    /**
     * Creates a new MissingFeatureException
     *
     * @param feature The feature that was missing.
     */
    public MissingFeatureException(@NonNull Feature feature) {
        // No message is passed to the superclass. getMessage builds it from the feature on each
        // call.
        this.feature = feature;
    }

    @NonNull
    @Override
    public String getMessage() {
        // The text is "Missing " followed by the feature's toString().
        return "Missing " + feature;
    }
}
