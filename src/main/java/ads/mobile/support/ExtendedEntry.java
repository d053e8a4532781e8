/*
 * Interface extending ElementList without declaring any further methods.
 */
package ads.mobile.support;

public interface ExtendedEntry extends ElementList {
}
