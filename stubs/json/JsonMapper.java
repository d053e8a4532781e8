// Stand-in for json.JsonMapper, a renamed helper that the dead ad-SDK copies import (not served under this name); only the members they call.
package json;

public class JsonMapper {
}
