/*
 * Holds the counters and the last check time of the goal ping, and takes the ping's reply as an
 * HttpCallback; only a non-null reply changes anything.
 */
package goals;

import net.eldatra.HttpCallback;

/**
 * Reports a referred install's goal to the referrer's server (StartPage.onResume): while variant
 * is not 0, a ping is sent at most once a minute, within remainingChecks resumes and remainingLoads
 * pings.
 */
public final class GoalTracker implements HttpCallback {
    /** Goal address: first argument Y/N, second argument "" or a period code. The host is a placeholder. */
    public static final String urlFormat = "https://goals.example/goal?r=%s&p=%s";
    public static GoalTracker instance;

    public int variant;
    public int remainingChecks;
    public int remainingLoads;
    public long lastCheckTime;

    /** A ping that got a reply has reported the goal; tracking stops. */
    @Override
    public void onResponse(String text) {
        // A null reply leaves variant unchanged, so tracking goes on for later resumes.
        if (text != null) {
            synchronized (this) {
                variant = 0;
            }
        }
    }
}
