// Stand-in for the Google Mobile Ads SDK's internal class ads_mobile_sdk.ListenerDispatcher (not served); only the members this project calls.
package ads_mobile_sdk;

public class ListenerDispatcher {
    public java.util.Map listeners;
    public Object scope;
    public ListenerDispatcher(kotlinx.coroutines.CoroutineScope p0, java.util.Map p1) {}
    public Object dispatchFailedLoad(ads_mobile_sdk.LoadError p0, adsapi.AdInfo p1, kotlin.coroutines.Continuation p2) { return null; }
    public Object dispatchLoaded(ads_mobile_sdk.AdBundle p0, ads_mobile_sdk.AdRequest p1, adsapi.AdInfo p2, kotlin.coroutines.Continuation p3) { return null; }
}
