// Stand-in for requests.UploadRequest, a renamed helper that the dead ad-SDK copies import (not served under this name); only the members they call.
package requests;

public class UploadRequest {
}
