// Stand-in for the Google Mobile Ads SDK's internal class l5.z_2 (not served); only the members this project calls.
package l5;

public class z_2 {
    public static l5.z_2 DEFAULT;
}
