// Stand-in for a Play-services result dispatcher (renamed util.ResultDispatcher); only the members this project calls.
package util;

public final class ResultDispatcher {
    public final int kind;

    public ResultDispatcher(int kind) {
        this.kind = kind;
    }
}
