// Stand-in for configstore.ConfigSnapshot, a renamed helper that the dead ad-SDK copies import (not served under this name); only the members they call.
package configstore;

public class ConfigSnapshot {
    public org.json.JSONObject json;
}
