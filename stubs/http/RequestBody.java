// Stand-in for http.RequestBody, a renamed helper that the dead ad-SDK copies import (not served under this name); only the members they call.
package http;

public class RequestBody extends requests.UploadRequest {
}
