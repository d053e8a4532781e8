// Stand-in for androidx.core's TypefaceCompat impl holder (renamed R8 copy typefaces.TypefaceFactory, not reachable); only the members this project calls.
package typefaces;

import android.content.Context;
import android.graphics.Typeface;

import fontcompat.FontResult;

public class TypefaceFactory {
    public static final TypefaceFactory impl = new TypefaceFactory();

    public Typeface createFromFonts(Context context, FontResult[] fonts, int style) {
        return null;
    }
}
