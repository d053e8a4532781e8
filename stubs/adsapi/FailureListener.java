// Stand-in for adsapi.FailureListener, a renamed helper that the dead ad-SDK copies import (not served under this name); only the members they call.
package adsapi;

public class FailureListener {
}
