// Stand-in for json.JsonBuilder, a renamed helper that the dead ad-SDK copies import (not served under this name); only the members they call.
package json;

public class JsonBuilder {
    public java.util.List factories;
    public Object build() { return null; }
}
