/*
 * A single Callable type that runs one of seven deferred jobs, picked by kind, on an owner and
 * argument stored as Object. Kinds 0 to 4 delegate to a parse, collect, signal, process or run
 * call and return its result; kind 5 writes fetch settings into shared preferences, and any other
 * kind writes a config snapshot to a file, both returning null. Casts happen inside call, so a
 * wrong pairing of kind and types surfaces only when the task runs, as ClassCastException.
 */
package ads.mobile.support;

import ads_mobile_sdk.RequestConfig;
import ads_mobile_sdk.RequestRunner;
import ads_mobile_sdk.RequestSpec;
import ads_mobile_sdk.ResponseParser;
import ads_mobile_sdk.SignalCollector;
import ads_mobile_sdk.SignalHelper;
import ads_mobile_sdk.ValueProcessor;

import android.content.Context;
import android.content.SharedPreferences;

import configclient.ConfigClient;

import configsettings.ConfigSettings;

import configstore.CacheClient;
import configstore.ConfigSnapshot;
import configstore.FileStorage;
import configstore.MetadataStore;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Callable;

public final class CallableDispatcher implements Callable {
    public final int kind;
    public final Object owner;
    public final Object argument;

    public CallableDispatcher(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final Object call() throws CallFailedException, TaskException, IOException {
        switch (this.kind) {
            case 0:
                ResponseParser parser = (ResponseParser) this.owner;
                return parser.parse((RequestConfig) this.argument);
            case 1:
                SignalCollector collector = (SignalCollector) this.owner;
                Context context = (Context) this.argument;
                return collector.collect(context);
            case 2:
                SignalHelper helper = (SignalHelper) this.owner;
                Context adOverlayContext = (Context) this.argument;
                return helper.collectSignals(adOverlayContext);
            case 3:
                ValueProcessor processor = (ValueProcessor) this.owner;
                Object obj = this.argument;
                return processor.process(obj);
            case 4:
                RequestRunner runner = (RequestRunner) this.owner;
                RequestSpec spec = (RequestSpec) this.argument;
                return runner.run(spec);
            case 5:
                ConfigClient provider = (ConfigClient) this.owner;
                ConfigSettings settings = (ConfigSettings) this.argument;
                MetadataStore holder = provider.metadata;
                // Holding holder.lock keeps this edit from interleaving with any other block
                // synchronized on the same lock.
                synchronized (holder.lock) {
                    SharedPreferences.Editor editor = holder.preferences.edit();
                    // The fetch timeout is always written as 60 seconds; only the minimum fetch
                    // interval comes from settings, and commit writes synchronously, with its
                    // boolean result not used.
                    editor.putLong("fetch_timeout_in_seconds", 60L)
                            .putLong("minimum_fetch_interval_in_seconds", settings.minimumFetchIntervalSeconds).commit();
                }
                return null;
            // Every kind not matched above, not only 6, lands here and writes a snapshot.
            default:
                CacheClient provider2 = (CacheClient) this.owner;
                ConfigSnapshot snapshot = (ConfigSnapshot) this.argument;
                FileStorage fileHolder = provider2.storage;
                // Synchronizing on the storage object serializes writes from this path to its
                // file.
                synchronized (fileHolder) {
                    // Mode 0 is Context.MODE_PRIVATE, which replaces the file's contents rather
                    // than appending to them.
                    FileOutputStream outputStream = fileHolder.context.openFileOutput(fileHolder.fileName, 0);
                    try {
                        // The snapshot's JSON text is written as UTF-8 bytes; finally closes the
                        // stream even if the write throws, and an IOException from either
                        // propagates out of call.
                        outputStream.write(snapshot.json.toString().getBytes("UTF-8"));
                    } finally {
                        outputStream.close();
                    }
                }
                return null;
        }
    }
}
