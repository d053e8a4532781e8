/*
 * Final, empty subclass of BundleHolder; all behavior comes from the base class.
 */
package ads.mobile.support;

public final class DefaultBundleHolder extends BundleHolder {
}
