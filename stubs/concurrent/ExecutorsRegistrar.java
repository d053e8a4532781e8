// Stand-in for the executor holders of firebase-common's ExecutorsRegistrar (package-private there); only the members this project calls.
package concurrent;

import com.google.firebase.components.Lazy;
import com.google.firebase.inject.Provider;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class ExecutorsRegistrar implements Provider<ScheduledExecutorService> {
    public static final Lazy<ScheduledExecutorService> a = new Lazy<>(new ExecutorsRegistrar());
    public static final Lazy<ScheduledExecutorService> b = new Lazy<>(new ExecutorsRegistrar());
    public static final Lazy<ScheduledExecutorService> c = new Lazy<>(new ExecutorsRegistrar());

    /** Each holder's executor, made when it is first read. */
    @Override
    public ScheduledExecutorService get() {
        // Each holder gets one plain single-thread executor here, unlike firebase-common's sized
        // pools.
        return Executors.newSingleThreadScheduledExecutor();
    }
}
