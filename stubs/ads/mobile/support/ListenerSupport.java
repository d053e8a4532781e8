// Stand-in for the ad SDK's helper ads.mobile.support.ListenerSupport (renamed, not served); only the members this project calls.
package ads.mobile.support;

public final class ListenerSupport {
    public interface ResultCallback {
    }
}
