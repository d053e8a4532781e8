// Stand-in for the Google Mobile Ads SDK's internal class t5.a_2 (not served); only the members this project calls.
package t5;

public interface a_2 {
    default int getAmount() { return 0; }
    default String getType() { return null; }
}
