/*
 * Final class with no members beyond its implicit constructor.
 */
package ads.mobile.support;

public final class Placeholder {}
