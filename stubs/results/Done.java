// Stand-in for results.Done, a renamed helper that the dead ad-SDK copies import (not served under this name); only the members they call.
package results;

public class Done {
    public static results.Done INSTANCE;
}
