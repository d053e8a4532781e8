// Stand-in for core.Unit, a renamed helper that the dead ad-SDK copies import (not served under this name); only the members they call.
package core;

public class Unit {
    public static core.Unit INSTANCE;
}
