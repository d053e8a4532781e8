/*
 * Checked exception with only the implicit no-argument constructor and no fields.
 */
package ads.mobile.support;

public final class ExtraException extends Exception {}
