// Stand-in for firebase-common's default user-agent publisher (renamed here); only the members this project calls.
package platforminfo;

import java.util.Set;

public final class UserAgentPublisher {
    public final Set libraryVersions;
    public final LibraryVersionRegistrar registrar;

    public UserAgentPublisher(Set libraryVersions, LibraryVersionRegistrar registrar) {
        this.libraryVersions = libraryVersions;
        this.registrar = registrar;
    }
}
