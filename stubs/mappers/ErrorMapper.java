// Stand-in for mappers.ErrorMapper, a renamed helper that the dead ad-SDK copies import (not served under this name); only the members they call.
package mappers;

public interface ErrorMapper {
    default Object apply(Object p0) { return null; }
}
