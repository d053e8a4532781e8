/*
 * Contract for asynchronous loads, each returning a FutureResult: signed, two-key, default or
 * prefetch.
 */
package ads.mobile.support;

import ads_mobile_sdk.df2;

import futures.FutureResult;

public interface AdLoader {

    public abstract FutureResult loadSigned(df2 searchConfig, byte[] signature);

    public abstract FutureResult loadWithKeys(df2 searchConfig, byte[] key1, byte[] key2);

    public abstract FutureResult loadDefault();

    public abstract FutureResult prefetch();
}
