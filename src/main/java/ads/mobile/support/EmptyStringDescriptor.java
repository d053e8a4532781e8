/*
 * Builds one shared kj1 during class initialization, passing rj3.STRING in both of its first two
 * positions and a string literal as the third.
 */
package ads.mobile.support;

import ads_mobile_sdk.kj1;
import ads_mobile_sdk.rj3;

public abstract class EmptyStringDescriptor {

    public static final kj1 emptyDescriptor;

    static {
        FieldKind stringKind = rj3.STRING;
        emptyDescriptor = new kj1(stringKind, stringKind, "");
    }
}
