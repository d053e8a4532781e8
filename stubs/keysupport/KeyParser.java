// Stand-in for Tink's key parser function type (renamed here); only the members this project calls.
package keysupport;

import java.security.GeneralSecurityException;

public interface KeyParser {
    Key parseKey(SerializedKey serialized) throws GeneralSecurityException;
}
