// Stand-in for TimeSupport.TimeSource, a renamed helper that the dead ad-SDK copies import (not served under this name); only the members they call.
package TimeSupport;

public class TimeSource {
}
