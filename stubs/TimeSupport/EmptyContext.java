// Stand-in for TimeSupport.EmptyContext, a renamed helper that the dead ad-SDK copies import (not served under this name); only the members they call.
package TimeSupport;

public class EmptyContext {
    public static TimeSupport.EmptyContext INSTANCE;
}
