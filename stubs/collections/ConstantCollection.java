// Stand-in for collections.ConstantCollection, a renamed helper that the dead ad-SDK copies import (not served under this name); only the members they call.
package collections;

public class ConstantCollection {
}
