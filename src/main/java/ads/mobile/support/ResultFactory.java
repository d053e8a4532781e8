/*
 * Abstract factory that turns an int code, a long time value and an exception into an Outcome.
 */
package ads.mobile.support;

public abstract class ResultFactory {
    public abstract outcome.Outcome createResult(int code, long time, Exception error);
}
