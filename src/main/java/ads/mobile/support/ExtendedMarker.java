/*
 * Interface extending EventBase that declares no further methods.
 */
package ads.mobile.support;

public interface ExtendedMarker extends EventBase {
}
