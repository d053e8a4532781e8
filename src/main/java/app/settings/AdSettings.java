/*
 * Remote-config section for ads. saveSettings puts the current field values under four keys as
 * defaults, and loadSettings reads the same four keys back.
 */
package app.settings;

import java.util.TreeMap;

import app.storage.SettingsDatabaseHelper;

/**
 * Ad settings from remote config: a label, the two ad unit ids and bannerHeight, which is used as
 * the interval in seconds between full-screen ads (TaggedHolder.getBannerHeight, at least 240).
 */
public final class AdSettings implements RemoteSettings {
    public String label;
    public String firstUnitId;
    public String secondUnitId;
    public int bannerHeight;

    @Override
    public void saveSettings(TreeMap tree) {
        tree.put("ad_label", label);
        tree.put("ad_unit1", firstUnitId);
        tree.put("ad_unit2", secondUnitId);
        // Put under ad_interval as an Integer, the same key loadSettings reads the interval from.
        tree.put("ad_interval", bannerHeight);
    }

    @Override
    public void loadSettings(r7.c_2 settings) {
        label = SettingsDatabaseHelper.readSetting(settings, "ad_label", label);
        firstUnitId = SettingsDatabaseHelper.readSetting(settings, "ad_unit1", firstUnitId);
        secondUnitId = SettingsDatabaseHelper.readSetting(settings, "ad_unit2", secondUnitId);
        // Read through the config object directly and narrowed to int, unlike the three strings
        // read through readSetting.
        bannerHeight = (int) settings.a("ad_interval");
    }
}
