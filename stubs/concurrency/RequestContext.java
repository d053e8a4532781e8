// Stand-in for concurrency.RequestContext, a renamed helper that the dead ad-SDK copies import (not served under this name); only the members they call.
package concurrency;

public class RequestContext {
}
