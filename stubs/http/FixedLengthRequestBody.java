// Stand-in for http.FixedLengthRequestBody, a renamed helper that the dead ad-SDK copies import (not served under this name); only the members they call.
package http;

public class FixedLengthRequestBody extends http.RequestBody {
    public long length;
}
