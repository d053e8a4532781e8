// Stand-in for FutureSupport.FutureTransform, a renamed helper that the dead ad-SDK copies import (not served under this name); only the members they call.
package FutureSupport;

public interface FutureTransform {
    default FutureSupport.FutureResult apply(Object p0) { return null; }
}
