/*
 * Single-method callback receiving two untyped values together, in order.
 */
package cache;

public interface PairCallback {
    void accept(Object first, Object second);
}
