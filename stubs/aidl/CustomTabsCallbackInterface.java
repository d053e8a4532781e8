// Stand-in for the browser's ICustomTabsCallback AIDL interface (renamed aidl.CustomTabsCallbackInterface; androidx.browser is not served); only the members this project calls.
package aidl;

import android.os.IInterface;

public interface CustomTabsCallbackInterface extends IInterface {
    String DESCRIPTOR = "android.support.customtabs.ICustomTabsCallback";
}
