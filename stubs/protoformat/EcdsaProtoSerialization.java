// Stand-in for Tink's EcdsaProtoSerialization (renamed here); only the members this project calls.
package protoformat;

import keyproto.EcdsaPublicKeyProto;
import keyproto.OutputPrefixType;

import signature.EcdsaPublicKey;

public final class EcdsaProtoSerialization {
    public static EcdsaPublicKeyProto toProtoPublicKey(EcdsaPublicKey key) {
        return new EcdsaPublicKeyProto();
    }

    public static OutputPrefixType toOutputPrefixType(Object variant) {
        return OutputPrefixType.RAW;
    }

    /**
     * Always 32 here; in Tink, P384 gives 48 and P521 gives 66.
     */
    public static int getEncodingLength(Object curveType) {
        return 32;
    }

    public static Object toHashType(Object hashType) {
        return hashType;
    }

    public static Object toCurveType(Object curve) {
        return curve;
    }

    public static Object toSignatureEncoding(Object encoding) {
        return encoding;
    }

    public static Object toVariant(OutputPrefixType prefixType) {
        return prefixType;
    }
}
