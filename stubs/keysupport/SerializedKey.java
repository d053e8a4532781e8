// Stand-in for Tink's ProtoKeySerialization (renamed here); only the members this project calls.
package keysupport;

public final class SerializedKey {
    public final Object typeUrl;
    public final Object value;
    public final Object keyMaterialType;
    public final Object outputPrefixType;
    public final Object idRequirement;

    private SerializedKey(Object typeUrl, Object value, Object keyMaterialType, Object outputPrefixType, Object idRequirement) {
        this.typeUrl = typeUrl;
        this.value = value;
        this.keyMaterialType = keyMaterialType;
        this.outputPrefixType = outputPrefixType;
        this.idRequirement = idRequirement;
    }

    /**
     * Tink rejects an id requirement mismatching the prefix type; nothing is checked here.
     */
    public static SerializedKey create(String typeUrl, Object value, Object keyMaterialType, Object outputPrefixType, Integer idRequirement) {
        return new SerializedKey(typeUrl, value, keyMaterialType, outputPrefixType, idRequirement);
    }
}
