// Stand-in for configstore.FileStorage, a renamed helper that the dead ad-SDK copies import (not served under this name); only the members they call.
package configstore;

public class FileStorage {
    public android.content.Context context;
    public String fileName;
}
