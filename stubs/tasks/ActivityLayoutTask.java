// Stand-in for the browser callback's activity-resize runnable (renamed tasks.ActivityLayoutTask); only the members this project calls.
package tasks;

import android.os.Bundle;

public final class ActivityLayoutTask implements Runnable {
    public final Object stub;
    public final int value;
    public final Bundle extras;
    public final int kind;

    public ActivityLayoutTask(Object stub, int value, Bundle extras, int kind) {
        this.stub = stub;
        this.value = value;
        this.extras = extras;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
