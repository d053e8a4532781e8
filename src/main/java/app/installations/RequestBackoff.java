package app.installations;

import config.ConfigHolder;

import java.net.HttpURLConnection;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import policy.BackoffPolicy;

/**
 * Controls the measurement of how long after receipt of a failure code, if ever, a client should
 * retry the corresponding request. Will enforce the ability to turn off requests after failure
 * codes that don't merit retry.
 */
public final class RequestBackoff {

    public static final long ONE_DAY_MILLIS = TimeUnit.HOURS.toMillis(24L);
    public static final long MAX_BACKOFF_MILLIS = TimeUnit.MINUTES.toMillis(30L);
    public final BackoffPolicy policy;
    public int failureCount;
    public long nextRequestTime;

    public RequestBackoff() {
        // The config holder and backoff policy are process-wide and created lazily, so every
        // RequestBackoff shares one policy.
        if (ConfigHolder.instance == null) {
            // Reading a static field initializes BackoffPolicy first.
            Pattern pattern = BackoffPolicy.pattern;
            ConfigHolder.instance = new ConfigHolder(26);
        }
        ConfigHolder holder = ConfigHolder.instance;
        if (BackoffPolicy.instance == null) {
            BackoffPolicy.instance = new BackoffPolicy(holder);
        }
        policy = BackoffPolicy.instance;
    }

    public final synchronized boolean isRequestAllowed() {
        // The comparison is strict, so a request made exactly at nextRequestTime is still refused.
        if (failureCount == 0 || System.currentTimeMillis() > nextRequestTime) {
            return true;
        }
        return false;
    }

    /**
     * Calculates the next point in time that a client will be able to request. For error codes that
     * can be retried, this is a function of last failure code and how many failures have shown in
     * succession.
     * <p>
     * NOTE: Failure is defined as any response code that is not
     * <ul>
     * <li> 200 - 299 or
     * <li> 401 or
     * <li> 404
     * </ul>
     */
    public final synchronized void onResponse(int statusCode) {
        if (isSuccess(statusCode) || isUnAuthorized(statusCode) || isNotFound(statusCode)) {
            // In these cases A) Not retryable or B) success so the client doesn't need to wait.
            resetBackoff();
            return;
        }

        failureCount++;
        // failureCount is incremented first, so the first failure already uses a multiplier of 2.
        long waitTimeMillis = getWaitTimeMillis(statusCode);
        long backoffTime = System.currentTimeMillis() + waitTimeMillis;
        nextRequestTime = backoffTime;
    }


    private synchronized void resetBackoff() {
        // Only the count is cleared. A stale nextRequestTime stays but is ignored while
        // failureCount is 0.
        failureCount = 0;
    }

    private boolean isSuccess(int statusCode) {
        return statusCode >= HttpURLConnection.HTTP_OK
                && statusCode < HttpURLConnection.HTTP_MULT_CHOICE;
    }

    private static boolean isUnAuthorized(int response) {
        return response == HttpURLConnection.HTTP_UNAUTHORIZED;
    }

    private static boolean isNotFound(int response) {
        return response == HttpURLConnection.HTTP_NOT_FOUND;
    }

    private static boolean isRetryable(int statusCode) {
        // 429 => too many requests.
        // 5xx => server error.
        // Other errors aren't retried.
        return statusCode == 429 || (statusCode >= 500 && statusCode < 600);
    }

    /** Calculate the required wait time for a client. */
    private synchronized long getWaitTimeMillis(int statusCode) {
        // A failure that cannot be retried, such as 400 or 403, blocks requests for a full day.
        return isRetryable(statusCode) ? getExponentialBackoffTime() : ONE_DAY_MILLIS;
    }

    private synchronized long getExponentialBackoffTime() {
        // For example, with failureCount 3 this gives 8 plus a random 0 to 999 ms. The result
        // never exceeds 1,800,000 ms (30 minutes).
        double backoffMultiplier = Math.pow(2.0, failureCount);
        double millis = backoffMultiplier + (long) (Math.random() * 1000.0);
        return (long) Math.min(millis, MAX_BACKOFF_MILLIS);
    }


}
