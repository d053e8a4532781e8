/*
 * Runnable that acts only when the shared HandlerTasks handler is set. It then posts the immediate
 * task at once and schedules the delayed task 200 ms later; with no handler it does nothing.
 */
package ads.mobile.support;

import ads_mobile_sdk.HandlerTasks;

import android.os.Handler;

public final class HandlerTickRunnable implements Runnable {
    @Override
    public final void run() {
        Handler handler;
        Runnable runnable;
        handler = HandlerTasks.handler;
        if (handler != null) {
            runnable = HandlerTasks.immediateTask;
            handler.post(runnable);
            Handler handler2 = HandlerTasks.handler;
            Runnable runnable2 = HandlerTasks.delayedTask;
            handler2.postDelayed(runnable2, 200L);
        }
    }
}
