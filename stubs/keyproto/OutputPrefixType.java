// Stand-in for Tink's OutputPrefixType proto enum (renamed here); only the members this project calls.
package keyproto;

public enum OutputPrefixType {
    TINK,
    LEGACY,
    RAW,
    CRUNCHY
}
