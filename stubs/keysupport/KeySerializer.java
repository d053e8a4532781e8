// Stand-in for Tink's key serializer function type (renamed here); only the members this project calls.
package keysupport;

import java.security.GeneralSecurityException;

public interface KeySerializer {
    SerializedKey serializeKey(Key key) throws GeneralSecurityException;
}
