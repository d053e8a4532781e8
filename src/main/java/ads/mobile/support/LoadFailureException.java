/*
 * Checked exception carrying no message or cause; the int constructor discards its code.
 */
package ads.mobile.support;

public final class LoadFailureException extends Exception {
    public LoadFailureException() {}

    public LoadFailureException(int code) {}
}
