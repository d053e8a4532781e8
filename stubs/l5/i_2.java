// Stand-in for the Google Mobile Ads SDK's internal class l5.i_2 (not served); only the members this project calls.
package l5;

public class i_2 {
}
