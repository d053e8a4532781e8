/*
 * Unchecked exception that carries only a message string.
 */
package ads.mobile.support;

public final class UnexpectedStateException extends RuntimeException {

    public UnexpectedStateException(String s) {
        super(s);
    }
}
