// Stand-in for the Google Mobile Ads SDK's internal class s5.i_2 (not served); only the members this project calls.
package s5;

public class i_2 {
}
