package ads.mobile.support;

/** Forwards its value to a delegate holder. */
public abstract class DelegatingValueHolder extends v4.LogUtil {

    public abstract DelegatingValueHolder getDelegate();

    @Override
    public Integer getValue() {
        // A chain of delegates must end in a subclass that overrides getValue, or this recursion
        // never stops.
        return getDelegate().getValue();
    }
}
