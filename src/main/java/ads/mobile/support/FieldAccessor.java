/*
 * Contract for operations on messages of one type: hashing, equality, serialized size,
 * initialization check, making immutable, merging and parsing. Each method takes the message as
 * its first argument, so one accessor serves every instance of the type. The byte-array mergeFrom
 * reads data from offset up to limit and can throw md1.
 */
package ads.mobile.support;

import ads_mobile_sdk.ek0;
import ads_mobile_sdk.gr0;
import ads_mobile_sdk.ik;
import ads_mobile_sdk.md1;

import java.io.IOException;

public interface FieldAccessor {
    int computeHash(Object message);

    boolean equalsMessage(Object message, Object other);

    int getSerializedSize(Object message);

    gr0 getSchema();

    boolean isInitialized(Object message);

    void makeImmutable(Object message);

    void mergeFrom(Object message, byte[] data, int offset, int limit, ik registers) throws md1;

    void mergeFrom(Object message, td output) throws IOException;

    void mergeValues(Object message, Object other);

    void parseInto(Object message, Marker reader, ek0 registry) throws IOException;
}
