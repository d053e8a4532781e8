// Stand-in for the Google Mobile Ads SDK's internal class ads_mobile_sdk.MethodDescriptor (not served); only the members this project calls.
package ads_mobile_sdk;

public class MethodDescriptor {
    public MethodDescriptor(String p0, String p1, Class p2) {}
    public MethodDescriptor(String p0, String p1) {}
    public MethodDescriptor(String p0, String p1, Class p2, Class p3, Class p4) {}
    public MethodDescriptor(String p0, String p1, Class p2, Class p3) {}
}
