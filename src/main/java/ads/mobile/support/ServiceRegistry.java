/*
 * Holds one shared ObjectFactory for each kind from 2 to 29, an empty registry, and a loader that
 * looks for an extension lookup. loadProvider first tries a generated loader class by name. When
 * that class is absent, it walks a service list and returns null for no entries, the single entry
 * for one, or a reflectively combined lookup for several.
 */
package ads.mobile.support;

import ads_mobile_sdk.ExtensionLookup;
import ads_mobile_sdk.RegistryLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.ServiceConfigurationError;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class ServiceRegistry {
    /**
     * Each constant fixes an ObjectFactory kind. TASK_QUEUE_PROVIDER.get() takes case 2 and builds
     * a new TaskQueue per call, while SHARED_DEFAULTS_PROVIDER returns the same INSTANCE each
     * time. Kinds 0 and 1 have no constant here.
     */
    public static final ObjectFactory TASK_QUEUE_PROVIDER = new ObjectFactory(2);
    public static final ObjectFactory CACHE_INDEX_PROVIDER = new ObjectFactory(3);
    public static final ObjectFactory REQUEST_TRACKER_PROVIDER = new ObjectFactory(4);
    public static final ObjectFactory STATUS_TRACKER_PROVIDER = new ObjectFactory(5);
    public static final ObjectFactory RESPONSE_CACHE_PROVIDER = new ObjectFactory(6);
    public static final ObjectFactory IMPRESSION_LOG_PROVIDER = new ObjectFactory(7);
    public static final ObjectFactory CONFIG_STORE_PROVIDER = new ObjectFactory(8);
    public static final ObjectFactory METRIC_COUNTER_PROVIDER = new ObjectFactory(9);
    public static final ObjectFactory TIMER_POOL_PROVIDER = new ObjectFactory(10);
    public static final ObjectFactory RETRY_POLICY_PROVIDER = new ObjectFactory(11);
    public static final EmptyRegistry EMPTY_REGISTRY = new EmptyRegistry();
    public static final ObjectFactory LIFECYCLE_MONITOR_PROVIDER = new ObjectFactory(12);
    public static final ObjectFactory SHARED_DEFAULTS_PROVIDER = new ObjectFactory(13);
    public static final ObjectFactory LISTENER_REGISTRY_PROVIDER = new ObjectFactory(14);
    public static final ObjectFactory RANDOM_UUID_PROVIDER = new ObjectFactory(15);
    public static final ObjectFactory DEFAULT_POLICY_PROVIDER = new ObjectFactory(16);
    public static final ObjectFactory PING_QUEUE_PROVIDER = new ObjectFactory(17);
    public static final ObjectFactory RESPONSE_PARSER_PROVIDER = new ObjectFactory(18);
    public static final ObjectFactory PING_SENDER_PROVIDER = new ObjectFactory(19);
    public static final ObjectFactory AD_COUNTER_PROVIDER = new ObjectFactory(20);
    public static final ObjectFactory DEFAULT_SETTINGS_PROVIDER = new ObjectFactory(21);
    public static final ObjectFactory SIGNAL_COLLECTOR_PROVIDER = new ObjectFactory(22);
    public static final ObjectFactory SHARED_FLOW_PROVIDER = new ObjectFactory(23);
    public static final ObjectFactory JSON_MAPPER_PROVIDER = new ObjectFactory(24);
    public static final ObjectFactory REQUEST_BUILDER_PROVIDER = new ObjectFactory(25);
    public static final ObjectFactory METHOD_DESCRIPTORS_PROVIDER = new ObjectFactory(26);
    public static final ObjectFactory ADAPTER_FACTORY_PROVIDER = new ObjectFactory(27);
    public static final ObjectFactory JSON_PROVIDER = new ObjectFactory(28);
    /**
     * Kind 29 matches no case in ObjectFactory.get, so it reaches the default branch and yields
     * the boxed Integer 300000000.
     */
    public static final ObjectFactory CONSTANT_VALUE_PROVIDER = new ObjectFactory(29);

    public static ExtensionLookup loadProvider() {
        // Uses the loader that loaded ServiceRegistry, so the named class is looked up in that
        // same loader.
        ClassLoader classLoader = ServiceRegistry.class.getClassLoader();
        // Comparing the class with itself is always true, so the generated-loader lookup always
        // runs first.
        if (ExtensionLookup.class.equals(ExtensionLookup.class)) {
            Class<?> loaderClass = null;
            try {
                // Passing true initialises the class as it is loaded, so its static initialisers
                // run at this point.
                loaderClass = Class.forName("com.google.protobuf.BlazeGeneratedExtensionRegistryLiteLoader", true, classLoader);
            } catch (ClassNotFoundException unused) {
                // no generated loader; fall back to the service list below
            }
            if (loaderClass != null) {
                try {
                    // a created loader is never of the expected type
                    if (loaderClass.getConstructor().newInstance() != null) {
                        throw new ClassCastException();
                    }
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                throw null;
            }
        }
        Iterator iterator;
        try {
            // The service list is an empty array, so the loop below runs no iterations and
            // arrayList stays empty.
            iterator = Arrays.asList(new ServiceRegistry[0]).iterator();
        } catch (Throwable th) {
            throw new ServiceConfigurationError(th.getMessage(), th);
        }
        ArrayList arrayList = new ArrayList();
        while (iterator.hasNext()) {
            try {
                if (iterator.next() != null) {
                    throw new ClassCastException();
                }
            } catch (ServiceConfigurationError e) {
                // A ServiceConfigurationError for one entry is logged at SEVERE, and that entry is
                // skipped instead of ending the load.
                Logger.getLogger(RegistryLoader.class.getName()).log(Level.SEVERE, "Unable to load ek0", e);
                continue;
            }
            throw null;
        }
        // Without a generated loader, this path reaches the size checks with an empty list and so
        // returns null.
        if (arrayList.size() == 1) {
            return (ExtensionLookup) arrayList.get(0);
        }
        if (arrayList.size() == 0) {
            return null;
        }
        try {
            // Several lookups are merged by reflectively calling a static combine(Collection) on
            // ExtensionLookup; any reflection failure becomes an IllegalStateException.
            return (ExtensionLookup) ExtensionLookup.class.getMethod("combine", Collection.class).invoke(null, arrayList);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
