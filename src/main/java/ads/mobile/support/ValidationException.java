/*
 * Unchecked exception that carries only the caller's message.
 */
package ads.mobile.support;

public final class ValidationException extends RuntimeException {
    public ValidationException(String str) {
        super(str);
    }
}
