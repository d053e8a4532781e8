/*
 * Final class that implements Marker and adds no members of its own.
 */
package ads.mobile.support;

public final class DefaultMarker implements Marker {
}
