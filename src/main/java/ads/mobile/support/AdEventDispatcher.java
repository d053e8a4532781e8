/*
 * Fans a load outcome out to every registered listener: for each entry in the inherited listeners
 * map it wraps the callback name, the entry's key and listener, and the load data in a call
 * object, wraps that in a LaunchBlock, and launches it on the inherited scope. Both dispatch
 * methods return Unit.INSTANCE once the loop has issued its launches.
 */
package ads.mobile.support;

import ads_mobile_sdk.AdBundle;
import ads_mobile_sdk.AdRequest;
import ads_mobile_sdk.FailedLoadCall;
import ads_mobile_sdk.LaunchBlock;
import ads_mobile_sdk.ListenerDispatcher;
import ads_mobile_sdk.LoadError;
import ads_mobile_sdk.LoadedCall;

import adsapi.AdInfo;

import concurrency.Launcher;

import java.util.Map;
import java.util.Set;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CoroutineScope;

/** Forwards load results to every registered listener, each in its own launched task. */
public final class AdEventDispatcher extends ListenerDispatcher implements AdLoadListener {

    /**
     * Both arguments go straight to ListenerDispatcher, which supplies the scope and listeners
     * fields that the dispatch methods read.
     */
    public AdEventDispatcher(CoroutineScope coroutineScope, Map listeners) {
        super(coroutineScope, listeners);
    }

    @Override
    public final Object dispatchFailedLoad(LoadError adError, AdInfo adInfo, Continuation continuation) {
        // Launches one task per listener entry, passing its key and value, then returns
        // Unit.INSTANCE. With no listeners nothing is launched, and continuation is not used.
        for (final Map.Entry entry : (Set<Map.Entry>) listeners.entrySet()) {
            // The same name is passed for every entry; the key is cast to String, so a map with
            // non-String keys fails here with ClassCastException.
            final String methodName = "onAdFailedToLoad";
            final String key = (String) entry.getKey();
            final Object listener = entry.getValue();
            LaunchBlock block =
                    new LaunchBlock(
                            new FailedLoadCall(
                                    methodName, key, listener, null, adError, adInfo),
                            null);
            // A separate launch is made per entry, each with an empty extra context and the same
            // flag value 2 that dispatchLoaded passes.
            Launcher.launch(scope, EmptyCoroutineContext.INSTANCE, block, 2);
        }
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object dispatchLoaded(AdBundle adBundle, AdRequest adRequest, AdInfo adInfo, Continuation continuation) {
        // Mirrors dispatchFailedLoad, but each call object carries the bundle, request and ad info
        // instead of the error; continuation is again not used.
        for (final Map.Entry entry : (Set<Map.Entry>) listeners.entrySet()) {
            final String methodName = "onAdLoaded";
            final String key = (String) entry.getKey();
            final Object listener = entry.getValue();
            LaunchBlock block =
                    new LaunchBlock(
                            new LoadedCall(
                                    methodName, key, listener, null, adBundle, adRequest, adInfo),
                            null);
            Launcher.launch(scope, EmptyCoroutineContext.INSTANCE, block, 2);
        }
        return kotlin.Unit.INSTANCE;
    }
}
