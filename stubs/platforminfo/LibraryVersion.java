// Stand-in for firebase-common's platform LibraryVersion type (renamed here); only the members this project calls.
package platforminfo;

public abstract class LibraryVersion {
}
