// Stand-in for the ad SDK's initialization listener (renamed into app.storage, not served); only the members this project calls.
package app.storage;

public class AdsInitListener {
}
