/*
 * Adds no methods of its own and only extends gh, so implementers take on gh's contract.
 */
package ads.mobile.support;

public interface MarkerInterfaceV6 extends gh {}
