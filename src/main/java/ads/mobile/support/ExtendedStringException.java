/*
 * t4_2 exception subtype constructed from a message string only.
 */
package ads.mobile.support;

public final class ExtendedStringException extends ads_mobile_sdk.t4_2 {

    public ExtendedStringException(String s) {
        super(s);
    }
}
