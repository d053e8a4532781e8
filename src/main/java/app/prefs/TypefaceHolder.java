/*
 * General three-slot holder used for the level data, the app fonts and the copy popup, plus a
 * lazily created shared font instance. getInstance creates two system typefaces once and copies
 * them into every alias field, so a page reading any alias gets the same two objects. The five
 * static lookups all return that one instance.
 */
package app.prefs;

import android.content.Context;
import android.graphics.Typeface;

/**
 * Three values in one holder. The level data are such a triple (first: WordTable, second: level
 * bytes, third: level offsets); the app fonts are another (first: titles and buttons, second: text).
 */
public final class TypefaceHolder {
    public static TypefaceHolder instance;

    public Object first;
    public Object second;
    public Object third;

    // The app fonts under the names the pages use: titles, buttons and headings ...
    public Typeface typeface;
    public Typeface primary;
    public Typeface titleTypeface;
    public Typeface buttonTypeface;
    public Typeface headingTypeface;
    public Typeface medium;
    // ... and running text.
    public Typeface secondary;
    public Typeface textTypeface;
    public Typeface bodyTypeface;
    public Typeface orientationTypeface;
    public Typeface def;

    // The game's copy popup is a third such holder: the question line, the clue text, the popup.
    public Object view;
    public Object text;
    public Object popup;

    public TypefaceHolder(Object view, Object text) {
        // The two-argument form leaves third null and also copies its values into view and text.
        this(view, text, null);
        this.view = view;
        this.text = text;
    }

    public TypefaceHolder(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /** The app fonts; no font files ship with the app, so these are the system sans-serif faces. */
    public static synchronized TypefaceHolder getInstance(Context context) {
        if (instance == null) {
            Typeface title = Typeface.create("sans-serif-medium", Typeface.NORMAL);
            Typeface text = Typeface.DEFAULT;
            // The title face goes in first and the text face in second, matching the triple order
            // in the class comment.
            TypefaceHolder fonts = new TypefaceHolder(title, text, null);
            fonts.typeface = fonts.primary = fonts.titleTypeface = fonts.buttonTypeface = title;
            fonts.headingTypeface = fonts.medium = title;
            fonts.secondary = fonts.textTypeface = fonts.bodyTypeface = text;
            fonts.orientationTypeface = fonts.def = text;
            // Published only after every alias field is filled, so no caller sees a half-set
            // holder.
            instance = fonts;
        }
        return instance;
    }

    /**
     * Alias of getInstance. The same holds for fromContext, forContext, from, get and load.
     */
    public static TypefaceHolder fromContext(Context context) {
        return getInstance(context);
    }

    public static TypefaceHolder forContext(Context context) {
        return getInstance(context);
    }

    public static TypefaceHolder from(Context context) {
        return getInstance(context);
    }

    public static TypefaceHolder get(Context context) {
        return getInstance(context);
    }

    public static TypefaceHolder load(Context context) {
        return getInstance(context);
    }
}
