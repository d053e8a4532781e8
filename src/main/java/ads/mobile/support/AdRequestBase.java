/*
 * Concrete final subclass of AdRequestTask that adds no behavior of its own: its one public
 * constructor takes the sixteen request inputs and passes them, in the same order, to the
 * superclass.
 */
package ads.mobile.support;

import ads_mobile_sdk.AdBundle;
import ads_mobile_sdk.AdRequest;
import ads_mobile_sdk.AdRequestTask;
import ads_mobile_sdk.BucketOptimizer;
import ads_mobile_sdk.Callbacks;
import ads_mobile_sdk.ConfigStore;
import ads_mobile_sdk.ConnectivityMonitor;
import ads_mobile_sdk.NetworkMonitor;
import ads_mobile_sdk.Policy;
import ads_mobile_sdk.Settings;
import ads_mobile_sdk.StatsCallback;

import adsapi.FailureListener;

import kotlinx.coroutines.CoroutineScope;

public final class AdRequestBase extends AdRequestTask {
    /**
     * Every argument is passed unchanged; any checks on these values, or use of startTime and
     * index, happen in AdRequestTask.
     */
    public AdRequestBase(RequestOwner owner, Settings settings, Policy policy, CoroutineScope scope, NetworkMonitor networkMonitor, BucketOptimizer bucketOptimizer, ConfigStore configStore, FailureListener failureListener, StatsCallback statsCallback, long startTime, int index, AdRequest adRequest, ConnectivityMonitor connectivityMonitor, AdBundle adBundle, String adUnitId, Callbacks callbacks) {
        super(owner, settings, policy, scope, networkMonitor, bucketOptimizer, configStore, failureListener, statsCallback, startTime, index, adRequest, connectivityMonitor, adBundle, adUnitId, callbacks);
    }
}
