/*
 * Single-method supplier contract; get returns an untyped Object.
 */
package ads.mobile.support;

public interface ValueSupplier {
    Object get();
}
