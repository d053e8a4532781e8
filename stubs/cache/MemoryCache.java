// Stand-in for the ad SDK's preload cache (not served; ads never fill here); only the members this project calls.
package cache;

public final class MemoryCache {
    public static MemoryCache instance = null;

    public final int capacity;

    public MemoryCache(int capacity) {
        this.capacity = capacity;
    }
}
