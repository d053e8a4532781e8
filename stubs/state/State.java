// Stand-in for state.State, a renamed helper that the dead ad-SDK copies import (not served under this name); only the members they call.
package state;

public class State {
    public static state.State[] values() { return null; }
}
