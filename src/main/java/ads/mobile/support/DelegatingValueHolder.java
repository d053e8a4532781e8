package ads.mobile.support;

/** Forwards its value to a delegate holder. */
public abstract class DelegatingValueHolder extends com.google.crypto.tink.Key {

    public abstract DelegatingValueHolder getDelegate();

    @Override
    public Integer getIdRequirementOrNull() {
        // A chain of delegates must end in a subclass that overrides getIdRequirementOrNull, or this recursion
        // never stops.
        return getDelegate().getIdRequirementOrNull();
    }
}
