/*
 * Immutable value holding one language code, set once in the constructor and never changed.
 */
package app.prefs;

/** The level-set language chosen with a progress download (the single row of lang_v1). */
public final class LangPreference {
    public final String preferredLang;

    public LangPreference(String preferredLang) {
        this.preferredLang = preferredLang;
    }
}
