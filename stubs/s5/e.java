// Stand-in for the Google Mobile Ads SDK's internal class s5.e (not served); only the members this project calls.
package s5;

public class e {
    public static s5.e[] values() { return null; }
}
