// Stand-in for the ad SDK's internal type ActivityInitializer, missing from the dead SDK copies in this package; only the members they call.
package ads.mobile.support;

public interface ActivityInitializer {
    default void attachLayout(androidx.activity.ComponentActivity p0) {}
}
