// Stand-in for the Google Mobile Ads SDK's internal class l5.b_2 (not served); only the members this project calls.
package l5;

public class b_2 {
    public static l5.b_2[] values() { return null; }
}
