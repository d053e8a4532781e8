// Stand-in for Tink's LegacyProtoKey (renamed here); only the members this project calls.
package keysupport;

public final class LegacyKey extends Key {
    public SerializedKey serialization;
}
