/*
 * Empty final class with no members and no behaviour.
 */
package ads.mobile.support;

public final class ConstantsHolder {
}
