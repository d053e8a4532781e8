// Stand-in for firebase-installations' Utils (renamed policy.BackoffPolicy; not served); only the members this project calls.
package policy;

import config.ConfigHolder;

import java.util.regex.Pattern;

public final class BackoffPolicy {
    public static final Pattern pattern = Pattern.compile("\\AA[\\w-]{38}\\z");
    public static BackoffPolicy instance;
    public final ConfigHolder clock;

    public BackoffPolicy(ConfigHolder clock) {
        this.clock = clock;
    }
}
