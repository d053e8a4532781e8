// Stand-in for configstore.MetadataStore, a renamed helper that the dead ad-SDK copies import (not served under this name); only the members they call.
package configstore;

public class MetadataStore {
    public Object lock;
    public android.content.SharedPreferences preferences;
}
