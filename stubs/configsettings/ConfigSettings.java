// Stand-in for configsettings.ConfigSettings, a renamed helper that the dead ad-SDK copies import (not served under this name); only the members they call.
package configsettings;

public class ConfigSettings {
    public long minimumFetchIntervalSeconds;
}
