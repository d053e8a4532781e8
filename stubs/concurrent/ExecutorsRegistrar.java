// Stand-in for the executor holders of firebase-common's ExecutorsRegistrar (package-private there); only the members this project calls.
package concurrent;

import com.google.firebase.components.Lazy;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class ExecutorsRegistrar {
    public static final Lazy<ScheduledExecutorService> a = new Lazy<>(() -> Executors.newSingleThreadScheduledExecutor());
    public static final Lazy<ScheduledExecutorService> b = new Lazy<>(() -> Executors.newSingleThreadScheduledExecutor());
    public static final Lazy<ScheduledExecutorService> c = new Lazy<>(() -> Executors.newSingleThreadScheduledExecutor());
}
