// Stand-in for the ad SDK's internal type DescriptorRegistry, missing from the dead SDK copies in this package; only the members they call.
package ads.mobile.support;

public class DescriptorRegistry {
    public static void register(collect.FrozenSet p0) {}
}
