/*
 * Declares no methods; implementers gain only this type tag, with no behavior.
 */
package ads.mobile.support;

public interface MarkerInterfaceV3 {}
