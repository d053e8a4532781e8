/*
 * Factory contract that produces an object from a single int value.
 */
package ads.mobile.support;

public interface ItemFactory {

  public abstract Object create(int value);
}
