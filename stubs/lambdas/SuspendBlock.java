// Stand-in for lambdas.SuspendBlock, a renamed helper that the dead ad-SDK copies import (not served under this name); only the members they call.
package lambdas;

public class SuspendBlock extends coroutines.TimeSource {
    public SuspendBlock(int p0, coroutines.TimeSource p1) {}
    public coroutines.TimeSource create(Object p0, coroutines.TimeSource p1) { return null; }
    public Object invoke(Object p0, Object p1) { return null; }
    public Object invokeSuspend(Object p0) { return null; }
}
