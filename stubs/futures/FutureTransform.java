// Stand-in for futures.FutureTransform, a renamed helper that the dead ad-SDK copies import (not served under this name); only the members they call.
package futures;

public interface FutureTransform {
    default futures.FutureResult apply(Object p0) { return null; }
}
