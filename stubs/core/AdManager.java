// Stand-in for core.AdManager, a renamed helper that the dead ad-SDK copies import (not served under this name); only the members they call.
package core;

public class AdManager {
}
