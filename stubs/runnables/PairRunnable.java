// Stand-in for an R8-merged two-argument runnable (renamed copy runnables.PairRunnable, not reachable); only the members this project calls.
package runnables;

public class PairRunnable implements Runnable {
    public PairRunnable(Object first, Object second, int kind, boolean flag) {
    }

    @Override
    public void run() {
    }
}
