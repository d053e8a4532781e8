// Stand-in for emoji2's FontRequestEmojiCompatConfig.FontRequestMetadataLoader as R8 renamed it (u_2): emoji2 is not on the class path, and the class is package-private there; only the members this project calls.
package androidx.emoji2.text;

import android.content.Context;

import androidx.core.provider.FontsContractCompat.FontInfo;
import loading.MetadataRepoLoaderCallback;

public class u_2 {
    public Context a;
    public final Object d = new Object();
    public MetadataRepoLoaderCallback h;

    public FontInfo c() {
        return null;
    }

    public void b() {
    }
}
