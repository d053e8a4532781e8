// Stand-in for the browser's Custom Tabs AIDL version constant (renamed aidl.CustomTabsVersion); only the members this project calls.
package aidl;

public final class CustomTabsVersion {
    public static final int VERSION = 1;
}
