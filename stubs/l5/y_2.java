// Stand-in for the Google Mobile Ads SDK's internal class l5.y_2 (not served); only the members this project calls.
package l5;

public class y_2 {
    public static l5.y_2 MAX_AD_CONTENT_RATING_UNSPECIFIED;
}
