/*
 * A single-method source of an untyped value, read through get.
 */
package ads.mobile.support;

public interface ValueProvider {
    Object get();
}
