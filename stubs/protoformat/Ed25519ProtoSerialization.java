// Stand-in for Tink's Ed25519ProtoSerialization (renamed here); only the members this project calls.
package protoformat;

import keyproto.Ed25519PublicKeyProto;
import keyproto.OutputPrefixType;

import signature.Ed25519PublicKey;

public final class Ed25519ProtoSerialization {
    public static final VariantConverter variantConverter = new VariantConverter();

    public static Ed25519PublicKeyProto toProtoKey(Ed25519PublicKey key) {
        return new Ed25519PublicKeyProto();
    }

    public static final class VariantConverter {
        /**
         * Always RAW here; Tink maps each variant to its own prefix type.
         */
        public Object toProto(Object variant) {
            return OutputPrefixType.RAW;
        }
    }
}
