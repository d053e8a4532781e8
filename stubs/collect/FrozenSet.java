// Stand-in for collect.FrozenSet, a renamed helper that the dead ad-SDK copies import (not served under this name); only the members they call.
package collect;

public class FrozenSet {
    public static collect.FrozenSet of(ads_mobile_sdk.MethodDescriptor p0, ads_mobile_sdk.MethodDescriptor p1, ads_mobile_sdk.MethodDescriptor p2, ads_mobile_sdk.MethodDescriptor p3, ads_mobile_sdk.MethodDescriptor p4, ads_mobile_sdk.MethodDescriptor p5, ads_mobile_sdk.MethodDescriptor[] p6) { return null; }
}
