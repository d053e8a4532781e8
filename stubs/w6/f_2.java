// Stand-in for the FirebaseApp entry point (obfuscated w6.f_2) as far as Remote Config uses it (firebase-config is not served); only the members this project calls.
package w6;

import android.content.Context;

public final class f_2 {
    private static f_2 instance;

    public final Components d;

    private f_2(Context context) {
        this.d = new Components(context.getApplicationContext());
    }

    /** getInstance: throws until e(Context) has run. */
    public static synchronized f_2 b() {
        if (instance == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
        }
        return instance;
    }

    /** initializeApp. */
    public static synchronized f_2 e(Context context) {
        // Unlike FirebaseApp.initializeApp, which returns null when no options are found in the
        // app's resources, this always creates the instance.
        if (instance == null) {
            instance = new f_2(context);
        }
        return instance;
    }

    /** checkNotDeleted: this app is never deleted. */
    public void a() {
    }

    /** The app's components; only Remote Config is provided. */
    public static final class Components {
        private final Context context;
        private r7.j_2 remoteConfig;

        Components(Context context) {
            this.context = context;
        }

        public synchronized Object a(Class type) {
            if (type != r7.j_2.class) {
                return null;
            }
            if (remoteConfig == null) {
                remoteConfig = new r7.j_2(context);
            }
            return remoteConfig;
        }
    }
}
