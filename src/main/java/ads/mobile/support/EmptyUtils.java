/*
 * Empty final class with no members or behaviour.
 */
package ads.mobile.support;

public final class EmptyUtils {
}
