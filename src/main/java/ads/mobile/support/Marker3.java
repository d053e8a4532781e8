/*
 * Empty marker interface with no methods or constants.
 */
package ads.mobile.support;

public interface Marker3 { }
