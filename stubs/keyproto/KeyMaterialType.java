// Stand-in for Tink's KeyData.KeyMaterialType proto enum (renamed here); only the members this project calls.
package keyproto;

public enum KeyMaterialType {
    ASYMMETRIC_PRIVATE,
    ASYMMETRIC_PUBLIC
}
