// Stand-in for the browser callback's navigation-event runnable (renamed jobs.PostMessageTask); only the members this project calls.
package jobs;

import android.os.Bundle;

public final class PostMessageTask implements Runnable {
    public final Object stub;
    public final int type;
    public final int state;
    public final Bundle extras;

    public PostMessageTask(Object stub, int type, int state, Bundle extras) {
        this.stub = stub;
        this.type = type;
        this.state = state;
        this.extras = extras;
    }

    @Override
    public void run() {
    }
}
