/*
 * A HeaderSource that never supplies a header: getHeader throws on a null name and returns null
 * for any other name.
 */
package ads.mobile.support;

public final class NullHeaderProvider implements HeaderSource {

    @Override
    public Fetcher getHeader(String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
        return null;
    }
}
