// Stand-in for emoji2's metadata repo (renamed R8 copy emoji.EmojiMetadata, not reachable); only the members this project calls.
package emoji;

import android.graphics.Typeface;

public class EmojiMetadata {
    public EmojiMetadata(Typeface typeface, Object metadata) {
    }
}
