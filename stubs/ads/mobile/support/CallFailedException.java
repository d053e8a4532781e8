// Stand-in for the ad SDK's internal type CallFailedException, missing from the dead SDK copies in this package; only the members they call.
package ads.mobile.support;

public class CallFailedException extends java.lang.Exception {
}
