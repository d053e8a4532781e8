/*
 * Subinterface of ValueProvider that declares no methods of its own.
 */
package ads.mobile.support;

public interface Listener extends ValueProvider {}
