/*
 * SensorHolder implementation that declares no members of its own.
 */
package ads.mobile.support;

public final class EmptySensorHolder implements SensorHolder {}
