// Stand-in for the ad SDK's ad event listener (renamed into app.storage, not served); only the members this project calls.
package app.storage;

public interface AdEventListener {
}
