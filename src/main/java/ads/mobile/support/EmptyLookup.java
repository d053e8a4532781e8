/*
 * Type resolver that supports no class. resolve is not meant to be reached and always throws
 * IllegalStateException.
 */
package ads.mobile.support;

public final class EmptyLookup implements TypeResolver {
    @Override
    public final ResolvedType resolve(Class cls) {
        throw new IllegalStateException("This should never be called.");
    }

    @Override
    public final boolean supports(Class cls) {
        return false;
    }
}
