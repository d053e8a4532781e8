// Stand-in for the browser's ICustomTabsService AIDL interface (renamed aidl.CustomTabsSessionInterface; androidx.browser is not served); only the members this project calls.
package aidl;

import android.os.IInterface;

public interface CustomTabsSessionInterface extends IInterface {
    String DESCRIPTOR = "android.support.customtabs.ICustomTabsService";
}
