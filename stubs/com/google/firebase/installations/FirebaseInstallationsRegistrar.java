// Stand-in for firebase-installations' FirebaseInstallationsRegistrar (not served); only the members this project calls.
package com.google.firebase.installations;

import com.google.firebase.components.ComponentContainer;

public final class FirebaseInstallationsRegistrar {
    /** No installations service is available here. */
    public static Object a(ComponentContainer container) {
        return null;
    }
}
