// Stand-in for FutureSupport.FutureResult, a renamed helper that the dead ad-SDK copies import (not served under this name); only the members they call.
package FutureSupport;

public class FutureResult {
}
