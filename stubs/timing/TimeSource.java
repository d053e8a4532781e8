// Stand-in for timing.TimeSource, a renamed helper that the dead ad-SDK copies import (not served under this name); only the members they call.
package timing;

public class TimeSource {
}
