// Stand-in for a renamed library state holder (state.StateHolder); only the members this project calls.
package state;

public class StateHolder {
    public boolean started;
}
