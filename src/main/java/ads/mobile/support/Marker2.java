/*
 * An interface that declares no methods.
 */
package ads.mobile.support;

public interface Marker2 {
}
