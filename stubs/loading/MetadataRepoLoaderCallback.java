// Stand-in for emoji2's EmojiCompat.MetadataRepoLoaderCallback (R8 copy renamed loading.MetadataRepoLoaderCallback, not reachable); only the members this project calls.
package loading;

public abstract class MetadataRepoLoaderCallback {
    public abstract void onLoaded(emoji.EmojiMetadata metadata);

    public abstract void onFailed(Throwable error);
}
