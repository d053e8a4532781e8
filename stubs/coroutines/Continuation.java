// Stand-in for coroutines.Continuation, a renamed helper that the dead ad-SDK copies import (not served under this name); only the members they call.
package coroutines;

public class Continuation {
}
