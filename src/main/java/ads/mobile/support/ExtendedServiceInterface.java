/*
 * Marker interface extending ServiceBase, adding no members of its own.
 */
package ads.mobile.support;

public interface ExtendedServiceInterface extends ServiceBase { }
