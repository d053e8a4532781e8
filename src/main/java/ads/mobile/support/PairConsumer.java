/*
 * Callback that accepts two byte arrays in one call and returns nothing.
 */
package ads.mobile.support;

public interface PairConsumer {
    void accept(byte[] first, byte[] second);
}
