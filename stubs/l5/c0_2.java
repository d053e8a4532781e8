// Stand-in for the Google Mobile Ads SDK's internal class l5.c0_2 (not served); only the members this project calls.
package l5;

public class c0_2 {
    public c0_2(l5.y_2 p0, java.util.ArrayList p1, l5.z_2 p2) {}
}
