// Stand-in for configstore.CacheClient, a renamed helper that the dead ad-SDK copies import (not served under this name); only the members they call.
package configstore;

public class CacheClient {
    public configstore.FileStorage storage;
}
