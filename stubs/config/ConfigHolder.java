// Stand-in for firebase-installations' utility singleton (renamed config.ConfigHolder; not served); only the members this project calls.
package config;

public final class ConfigHolder {
    public static ConfigHolder instance;
    public final int kind;

    public ConfigHolder(int kind) {
        this.kind = kind;
    }
}
