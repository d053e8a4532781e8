/*
 * Checked exception created either bare or around a cause Throwable.
 */
package ads.mobile.support;

public final class WrappedException extends Exception {

    public WrappedException() { }

    public WrappedException(Throwable cause) {
        super(cause);
    }
}
