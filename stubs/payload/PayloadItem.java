// Stand-in for payload.PayloadItem, a renamed helper that the dead ad-SDK copies import (not served under this name); only the members they call.
package payload;

public class PayloadItem {
}
