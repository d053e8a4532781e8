// Stand-in for the ad SDK's internal type HeaderSource, missing from the dead SDK copies in this package; only the members they call.
package ads.mobile.support;

public interface HeaderSource {
    default ads.mobile.support.Fetcher getHeader(String p0) { return null; }
}
