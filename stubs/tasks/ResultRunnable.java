// Stand-in for the Play-services sign-in result runnable (renamed tasks.ResultRunnable); only the members this project calls.
package tasks;

public final class ResultRunnable implements Runnable {
    public final int kind;
    public final Object client;
    public final Object result;

    public ResultRunnable(int kind, Object client, Object result) {
        this.kind = kind;
        this.client = client;
        this.result = result;
    }

    @Override
    public void run() {
    }
}
