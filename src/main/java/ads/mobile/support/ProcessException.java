/*
 * Checked exception created either bare or wrapping a causing Throwable.
 */
package ads.mobile.support;

public final class ProcessException extends Exception {
    public ProcessException() {}

    public ProcessException(Throwable th) {
        super(th);
    }
}
