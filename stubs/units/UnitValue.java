// Stand-in for units.UnitValue, a renamed helper that the dead ad-SDK copies import (not served under this name); only the members they call.
package units;

public class UnitValue {
    public static units.UnitValue INSTANCE;
}
