// Stand-in for settings.TimeUnitHolder, a renamed helper that the dead ad-SDK copies import (not served under this name); only the members they call.
package settings;

public class TimeUnitHolder {
    public static settings.TimeUnitHolder SECONDS;
}
