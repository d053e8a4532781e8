// Stand-in for androidx.core's ActivityRecreator statics (renamed R8 copy): ActivityRecreator is package-private in the real library; only the members this project calls.
package recreate;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class RecreateHelper {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * These are left null; ActivityRecreator looks them up by reflection when the class loads.
     */
    public static Method relaunchMethod;
    public static Method performStopThreeArgs;
    public static Method performStopTwoArgs;
    public static Field tokenField;
    public static Field mainThreadField;
}
