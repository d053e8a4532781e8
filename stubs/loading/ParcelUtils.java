// Stand-in for emoji2's metadata-loader callback (renamed R8 copy loading.ParcelUtils, not reachable); only the members this project calls.
package loading;

public abstract class ParcelUtils {
    public abstract void onLoaded(emoji.EmojiMetadata metadata);

    public abstract void onFailed(Throwable error);
}
