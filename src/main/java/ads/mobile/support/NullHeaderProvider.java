package ads.mobile.support;

public final class NullHeaderProvider implements HeaderSource {

    @Override
    public Fetcher getHeader(String name) {
        // Rejects a null name, yet every name returns null.
        checks.ParameterChecks.requireNonNull(name, "name");
        return null;
    }
}
