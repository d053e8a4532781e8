/*
 * Interface with no methods; implementing it adds only the type itself.
 */
package ads.mobile.support;

public interface Marker {}
