/*
 * Value key built from a TaggedHolder, API options and a provider name, with equality over all
 * three fields and a hash computed once at construction.
 */
package cache;

import com.google.android.gms.common.internal.Objects;

import app.prefs.TaggedHolder;

import java.util.Arrays;

import com.google.android.gms.common.api.Api;

public final class CacheKey {
    public final TaggedHolder key;
    public final Api.ApiOptions params;
    public final String providerName;
    /**
     * Fixed at construction; equal keys always hash alike because equals compares the same three
     * fields that feed this value.
     */
    public final int cachedHash;

    public CacheKey(TaggedHolder key, Api.ApiOptions params, String providerName) {
        this.key = key;
        this.params = params;
        this.providerName = providerName;
        this.cachedHash = Arrays.hashCode(new Object[]{key, params, providerName});
    }

    @Override
    public final boolean equals(Object o) {
        if (o == null)
            return false;
        if (o == this)
            return true;
        if (!(o instanceof CacheKey))
            return false;
        CacheKey other = (CacheKey) o;
        // Objects.equal treats two nulls as equal, so keys with null parts can still match.
        return Objects.equal(this.key, other.key)
                && Objects.equal(this.params, other.params)
                && Objects.equal(this.providerName, other.providerName);
    }

    @Override
    public final int hashCode() {
        return this.cachedHash;
    }
}
