// Stand-in for the Google Mobile Ads SDK's internal class l5.o_2 (not served); only the members this project calls.
package l5;

public class o_2 {
    public l5.o_2 b(android.os.Bundle p0) { return null; }
}
