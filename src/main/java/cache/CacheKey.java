package cache;

import connection.ObjectUtils;

import app.prefs.TaggedHolder;

import java.util.Arrays;

import o4.RequestParams;

public final class CacheKey {
    public final TaggedHolder key;
    public final RequestParams params;
    public final String providerName;
    public final int cachedHash;

    public CacheKey(TaggedHolder key, RequestParams params, String providerName) {
        this.key = key;
        this.params = params;
        this.providerName = providerName;
        // Computed once from the same three fields equals compares. Arrays.hashCode accepts null
        // elements.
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
        return ObjectUtils.equal(this.key, other.key)
                && ObjectUtils.equal(this.params, other.params)
                && ObjectUtils.equal(this.providerName, other.providerName);
    }

    @Override
    public final int hashCode() {
        return this.cachedHash;
    }
}
