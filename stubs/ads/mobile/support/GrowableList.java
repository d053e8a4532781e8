// Stand-in for the ad SDK's internal type GrowableList, missing from the dead SDK copies in this package; only the members they call.
package ads.mobile.support;

public interface GrowableList extends java.util.List {
    ads.mobile.support.GrowableList withCapacity(int p0);
}
