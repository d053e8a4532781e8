// Stand-in for WorkManager's Logger.tagWithPrefix (renamed app.logging.LogTags); only the members this project calls.
package app.logging;

public final class LogTags {
    public static String createTag(String tag) {
        String prefixed = "WM-" + tag;
        return prefixed.length() <= 23 ? prefixed : prefixed.substring(0, 23);
    }
}
