/*
 * Checked exception with no message or fields, identified only by its type.
 */
package ads.mobile.support;

public final class LoadFailure extends Exception { }
