/*
 * On each thread's first get, creates a ga3 holding that thread's CPU time in milliseconds and
 * records it in the shared registry ha3.a, keyed by thread.
 */
package ads.mobile.support;

import ads_mobile_sdk.ga3;
import ads_mobile_sdk.ha3;

import android.os.SystemClock;

import java.util.WeakHashMap;

public final class ThreadTimeStore extends ThreadLocal {
    @Override // java.lang.ThreadLocal
    public final Object initialValue() {
        WeakHashMap registry = ha3.a;
        ga3 threadTimeSample = new ga3(null, SystemClock.currentThreadTimeMillis(), null);
        Thread currentThread = Thread.currentThread();
        WeakHashMap weakHashMap = ha3.a;
        // Other threads use the same registry, so the put holds its lock; weak keys drop an entry
        // once its Thread object is collected.
        synchronized (weakHashMap) {
            weakHashMap.put(currentThread, threadTimeSample);
        }
        return threadTimeSample;
    }
}
