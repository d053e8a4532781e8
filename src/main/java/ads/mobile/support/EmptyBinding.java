/*
 * A Binding implementation that declares no members of its own.
 */
package ads.mobile.support;

public final class EmptyBinding implements Binding {
}
