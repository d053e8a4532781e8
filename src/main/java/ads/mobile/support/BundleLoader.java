/*
 * A single loading call that takes a Bundle and a Kotlin Continuation and returns an untyped
 * Object.
 */
package ads.mobile.support;

import android.os.Bundle;

public interface BundleLoader {

    Object loadFromBundle(Bundle bundle, kotlin.coroutines.Continuation continuation);
}
