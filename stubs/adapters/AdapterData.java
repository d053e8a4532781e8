// Stand-in for adapters.AdapterData, a renamed helper that the dead ad-SDK copies import (not served under this name); only the members they call.
package adapters;

public class AdapterData {
}
