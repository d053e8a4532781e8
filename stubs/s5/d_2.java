// Stand-in for the Google Mobile Ads SDK's internal class s5.d_2 (not served); only the members this project calls.
package s5;

public class d_2 {
    public static s5.d_2[] values() { return null; }
}
