/*
 * Checked exception with no message or cause; the int constructor ignores its argument.
 */
package ads.mobile.support;

public final class ConfigException extends Exception {
    public ConfigException() {
    }

    public ConfigException(int i) {
    }
}
