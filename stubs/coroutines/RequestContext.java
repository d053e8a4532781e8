// Stand-in for coroutines.RequestContext, a renamed helper that the dead ad-SDK copies import (not served under this name); only the members they call.
package coroutines;

public class RequestContext {
}
