/*
 * BaseRegistry subclass that declares no members of its own.
 */
package ads.mobile.support;

public final class EmptyRegistry extends BaseRegistry {}
