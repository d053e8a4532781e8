// Stand-in for the library helper type ads.mobile.support.SchedulerSource that ServiceDispatcher/ForwardingCallback implement (renamed, not served); only the members this project calls.
package ads.mobile.support;

public interface SchedulerSource {
}
