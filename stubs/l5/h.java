// Stand-in for the Google Mobile Ads SDK's internal class l5.h (not served); only the members this project calls.
package l5;

public class h extends l5.o_2 {
    public h(String p0) {}
    public l5.i_2 d() { return null; }
}
