// Stand-in for functions.BinaryFunction, a renamed helper that the dead ad-SDK copies import (not served under this name); only the members they call.
package functions;

public interface BinaryFunction {
}
