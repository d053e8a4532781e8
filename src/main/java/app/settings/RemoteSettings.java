/*
 * Contract for one config section: put its defaults into a map, then read its values back.
 * addDefaults and readFrom only forward to these.
 */
package app.settings;

import java.util.TreeMap;

/** A section of settings that comes with remote-config defaults and reads its values from the config. */
public interface RemoteSettings {
    /** Puts the section's keys with their current (default) values. */
    void saveSettings(TreeMap tree);

    /** Reads the section's values from the config. */
    void loadSettings(r7.c_2 settings);

    /**
     * Default methods, so an implementing class supplies only the two abstract ones.
     */
    default void addDefaults(TreeMap tree) {
        saveSettings(tree);
    }

    default void readFrom(r7.c_2 settings) {
        loadSettings(settings);
    }
}
