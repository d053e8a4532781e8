/*
 * Implements many single-method interfaces in one class and picks each method's behavior from an
 * integer id fixed at construction. create answers component-container requests with scheduled
 * executors, the main executor, the installations component or a user-agent publisher.
 * serializeKey and parseKey move ECDSA and Ed25519 keys to and from their serialized protobuf
 * form. then completes tasks with null, and onApplyWindowInsets moves a guideline to the bottom
 * inset. Each switch reads only componentId, so an id not named in a method runs that method's
 * default branch.
 */
package ads.mobile.support;

import android.view.View;

import androidx.constraintlayout.widget.Guideline;

import com.solmevel.palavras_cruzadas_diretas.R;
import com.solmevel.palavras_cruzadas_diretas.StartPage;
import concurrent.ExecutorsRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.spec.ECPoint;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

import keyproto.OutputPrefixType;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import app.installations.InstallationResponse;
import app.installations.TokenResult;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Lazy;
import com.google.firebase.components.Qualified;
import com.google.firebase.inject.Provider;

public final class ServiceDispatcher implements InstanceProvider,
        SchedulerSource, DefaultFactory, SuppliedValue, LazyProvider, StateSupplier, ComponentFactory,
        ListenerSupport.ResultCallback, OnApplyWindowInsetsListener, keysupport.KeySerializer,
        SuccessContinuation, keysupport.KeyParser, Provider {

    /**
     * The selector for every switch below. It is final, so an instance keeps one behavior for its
     * whole life; for example, an instance with id 7 that reaches serializeKey takes the Ed25519
     * branch.
     */
    public final int componentId;

    public ServiceDispatcher(int arg) {
        this.componentId = arg;
    }

    private void onNotification(callbacks.Notification notification) {
    }

    @Override
    public Object create(ComponentContainer container) {
        // No case falls through. Ids 7 to 10 and 16 are named here, and any other id, such as 0 or
        // 20, builds a user-agent publisher.
        switch (componentId) {
            case 7:
                // Ids 7, 8 and 9 read the Lazy fields a, c and b in that order, so swapping the
                // labels changes which executor each caller receives.
                return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
            case 8:
                return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
            case 9:
                return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
            case 10: {
                Lazy executor = ExecutorsRegistrar.a;
                // Id 10 returns the MainExecutor singleton and does not use the container.
                return AdServiceOwner.MainExecutor.INSTANCE;
            }
            case 16:
                // Id 16 hands the whole build, with the container, to
                // FirebaseInstallationsRegistrar.a.
                return FirebaseInstallationsRegistrar.a(container);
            default: {
                // Collects every LibraryVersion registered without a qualifier, as the container
                // holds them at the time of this call.
                Set set = container.setOf(Qualified.unqualified(platforminfo.LibraryVersion.class));
                platforminfo.LibraryVersionRegistrar instance = platforminfo.LibraryVersionRegistrar.instance;
                // Lazy creation with two checks: the outer test skips locking once the registrar
                // exists, and the inner test, under the class lock, stops two threads that both
                // saw null from each creating a registrar.
                if (instance == null) {
                    synchronized (platforminfo.LibraryVersionRegistrar.class) {
                        instance = platforminfo.LibraryVersionRegistrar.instance;
                        if (instance == null) {
                            instance = new platforminfo.LibraryVersionRegistrar(0);
                            platforminfo.LibraryVersionRegistrar.instance = instance;
                        }
                    }
                }
                // Each publisher built here gets a fresh set but shares the one registrar stored
                // in LibraryVersionRegistrar.instance.
                return new platforminfo.UserAgentPublisher(set, instance);
            }
        }
    }

    @Override
    public keysupport.SerializedKey serializeKey(keysupport.Key key) throws GeneralSecurityException {
        // Ids 19, 25 and 27 are named. Any other id treats the key as an Ed25519 public key, and a
        // key of another class fails that cast with ClassCastException.
        switch (componentId) {
            case 19: {
                // Id 19 returns the serialization already stored on the LegacyKey, so no new
                // encoding takes place.
                keysupport.SerializedKey serializedKey = ((keysupport.LegacyKey) key).serialization;
                ((keyproto.KeyMaterialType) serializedKey.keyMaterialType).ordinal();
                return serializedKey;
            }
            case 25: {
                // Id 25 stores the public key's proto form as ASYMMETRIC_PUBLIC, together with the
                // prefix type derived from the parameters' variant and the key's own
                // idRequirement.
                signature.EcdsaPublicKey publicKey = (signature.EcdsaPublicKey) key;
                com.google.crypto.tink.shaded.protobuf.g_2 keyValue =
                        protoformat.EcdsaProtoSerialization.toProtoPublicKey(publicKey).e();
                OutputPrefixType prefixType =
                        protoformat.EcdsaProtoSerialization.toOutputPrefixType(publicKey.parameters.variant);
                Integer idRequirement = publicKey.idRequirement;
                return keysupport.SerializedKey.create("type.googleapis.com/google.crypto.tink.EcdsaPublicKey",
                        keyValue, keyproto.KeyMaterialType.ASYMMETRIC_PUBLIC, prefixType, idRequirement);
            }
            case 27: {
                signature.EcdsaPrivateKey privateKey = (signature.EcdsaPrivateKey) key;
                // The curve type in the public key's parameters sets the byte length that
                // toBigEndianBytes uses for the private scalar.
                int encodingLength =
                        protoformat.EcdsaProtoSerialization.getEncodingLength(privateKey.publicKey.parameters.curveType);
                com.google.crypto.tink.shaded.protobuf.v_2 builder = keyproto.EcdsaPrivateKeyProto.newBuilder();
                signature.EcdsaPublicKey publicKey = privateKey.publicKey;
                keyproto.EcdsaPublicKeyProto protoPublicKey =
                        protoformat.EcdsaProtoSerialization.toProtoPublicKey(publicKey);
                // Each write into builder.b below comes right after this same call, one pair for
                // the public key and one for the key value.
                builder.e();
                keyproto.EcdsaPrivateKeyProto.setPublicKey((keyproto.EcdsaPrivateKeyProto) builder.b, protoPublicKey);
                // The private value is taken from its holder and cast to BigInteger before
                // encoding; any other type throws ClassCastException.
                byte[] privateBytes = keysupport.BigIntegerEncoding.toBigEndianBytes(
                        (BigInteger) privateKey.privateValue.value, encodingLength);
                com.google.crypto.tink.shaded.protobuf.g_2 privateValue =
                        com.google.crypto.tink.shaded.protobuf.h.d(privateBytes, 0, privateBytes.length);
                builder.e();
                keyproto.EcdsaPrivateKeyProto.setKeyValue((keyproto.EcdsaPrivateKeyProto) builder.b, privateValue);
                // The built message becomes the value of the serialized key, which is tagged
                // ASYMMETRIC_PRIVATE.
                com.google.crypto.tink.shaded.protobuf.g_2 keyValue =
                        ((keyproto.EcdsaPrivateKeyProto) builder.b()).e();
                // The prefix type is read from the public key's parameters, so a private key and
                // its public key get the same prefix type.
                OutputPrefixType prefixType =
                        protoformat.EcdsaProtoSerialization.toOutputPrefixType(publicKey.parameters.variant);
                Integer idRequirement = privateKey.getIdRequirement();
                return keysupport.SerializedKey.create("type.googleapis.com/google.crypto.tink.EcdsaPrivateKey",
                        keyValue, keyproto.KeyMaterialType.ASYMMETRIC_PRIVATE, prefixType, idRequirement);
            }
            default: {
                // Ed25519 path for every id not named above. It looks up the prefix type through
                // variantConverter rather than a helper method.
                signature.Ed25519PublicKey edPublicKey = (signature.Ed25519PublicKey) key;
                com.google.crypto.tink.shaded.protobuf.g_2 keyValue =
                        protoformat.Ed25519ProtoSerialization.toProtoKey(edPublicKey).e();
                OutputPrefixType prefixType = (OutputPrefixType) protoformat.Ed25519ProtoSerialization.variantConverter
                        .toProto(edPublicKey.parameters.variant);
                Integer idRequirement = edPublicKey.idRequirement;
                return keysupport.SerializedKey.create("type.googleapis.com/google.crypto.tink.Ed25519PublicKey",
                        keyValue, keyproto.KeyMaterialType.ASYMMETRIC_PUBLIC, prefixType, idRequirement);
            }
        }
    }

    @Override
    public keysupport.Key parseKey(keysupport.SerializedKey serialized) throws GeneralSecurityException {
        // Id 26 parses an ECDSA public key; every other id parses an ECDSA private key.
        switch (componentId) {
            case 26: {
                String typeUrl = (String) serialized.typeUrl;
                // This check runs before the try, so a wrong URL escapes as an
                // IllegalArgumentException rather than turning into the GeneralSecurityException
                // below.
                if (!typeUrl.equals("type.googleapis.com/google.crypto.tink.EcdsaPublicKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to EcdsaProtoSerialization.parsePublicKey: "
                            + typeUrl);
                }
                try {
                    keyproto.EcdsaPublicKeyProto protoKey = keyproto.EcdsaPublicKeyProto.parseFrom(
                            (com.google.crypto.tink.shaded.protobuf.h) serialized.value,
                            com.google.crypto.tink.shaded.protobuf.p_2.a());
                    // Only version 0 passes; a proto with version 1, for example, throws here.
                    // GeneralSecurityException is not among the caught types, so it leaves with
                    // this message.
                    if (protoKey.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    // Hash, curve and encoding come from the proto params and the variant comes
                    // from the serialized prefix. If a converter throws IllegalArgumentException,
                    // the catch below turns it into the generic parsing failure.
                    params.EcdsaParametersBuilder parametersBuilder = signature.EcdsaParameters.builder();
                    parametersBuilder.hashType =
                            protoformat.EcdsaProtoSerialization.toHashType(protoKey.getParams().getHashType());
                    parametersBuilder.curveType =
                            protoformat.EcdsaProtoSerialization.toCurveType(protoKey.getParams().getCurve());
                    parametersBuilder.signatureEncoding =
                            protoformat.EcdsaProtoSerialization.toSignatureEncoding(protoKey.getParams().getEncoding());
                    parametersBuilder.variant =
                            protoformat.EcdsaProtoSerialization.toVariant((OutputPrefixType) serialized.outputPrefixType);
                    signature.EcdsaParameters parameters = parametersBuilder.build();
                    builders.PublicKeyBuilder keyBuilder = new builders.PublicKeyBuilder(24, false);
                    // point and idRequirement are set to null first and filled afterward. The
                    // point is rebuilt from the X and Y bytes, each read as an unsigned integer.
                    keyBuilder.point = null;
                    keyBuilder.idRequirement = null;
                    keyBuilder.parameters = parameters;
                    keyBuilder.point = new ECPoint(
                            keysupport.BigIntegerEncoding.fromUnsignedBytes(protoKey.getX().f()),
                            keysupport.BigIntegerEncoding.fromUnsignedBytes(protoKey.getY().f()));
                    // The id requirement comes from the serialized wrapper, not from the proto.
                    keyBuilder.idRequirement = (Integer) serialized.idRequirement;
                    return keyBuilder.build();
                } catch (com.google.crypto.tink.shaded.protobuf.d0_2 | IllegalArgumentException e) {
                    throw new GeneralSecurityException("Parsing EcdsaPublicKey failed");
                }
            }
            default: {
                String typeUrl = (String) serialized.typeUrl;
                // Same rule as the public-key case: the IllegalArgumentException for a wrong URL
                // is thrown before the try and is not converted.
                if (!typeUrl.equals("type.googleapis.com/google.crypto.tink.EcdsaPrivateKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to EcdsaProtoSerialization.parsePrivateKey: "
                            + typeUrl);
                }
                try {
                    keyproto.EcdsaPrivateKeyProto protoPrivateKey = keyproto.EcdsaPrivateKeyProto.parseFrom(
                            (com.google.crypto.tink.shaded.protobuf.h) serialized.value,
                            com.google.crypto.tink.shaded.protobuf.p_2.a());
                    if (protoPrivateKey.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    keyproto.EcdsaPublicKeyProto protoPublicKey = protoPrivateKey.getPublicKey();
                    // Both the private message and its embedded public key must be version 0; if
                    // either check fails, it throws directly without passing through the catch.
                    if (protoPublicKey.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    // The parameters and point come from the embedded public key, rebuilt in the
                    // same steps as the public-key case.
                    params.EcdsaParametersBuilder parametersBuilder = signature.EcdsaParameters.builder();
                    parametersBuilder.hashType =
                            protoformat.EcdsaProtoSerialization.toHashType(protoPublicKey.getParams().getHashType());
                    parametersBuilder.curveType =
                            protoformat.EcdsaProtoSerialization.toCurveType(protoPublicKey.getParams().getCurve());
                    parametersBuilder.signatureEncoding =
                            protoformat.EcdsaProtoSerialization.toSignatureEncoding(protoPublicKey.getParams().getEncoding());
                    parametersBuilder.variant =
                            protoformat.EcdsaProtoSerialization.toVariant((OutputPrefixType) serialized.outputPrefixType);
                    signature.EcdsaParameters parameters = parametersBuilder.build();
                    builders.PublicKeyBuilder keyBuilder = new builders.PublicKeyBuilder(24, false);
                    keyBuilder.point = null;
                    keyBuilder.idRequirement = null;
                    keyBuilder.parameters = parameters;
                    keyBuilder.point = new ECPoint(
                            keysupport.BigIntegerEncoding.fromUnsignedBytes(protoPublicKey.getX().f()),
                            keysupport.BigIntegerEncoding.fromUnsignedBytes(protoPublicKey.getY().f()));
                    keyBuilder.idRequirement = (Integer) serialized.idRequirement;
                    signature.EcdsaPublicKey publicKey = keyBuilder.build();
                    builders.PrivateKeyBuilder privateKeyBuilder = new builders.PrivateKeyBuilder(11);
                    privateKeyBuilder.privateValue = null;
                    privateKeyBuilder.publicKey = publicKey;
                    // The private scalar is read from the key value bytes as an unsigned integer
                    // and combined with the rebuilt public key.
                    BigInteger privateScalar =
                            keysupport.BigIntegerEncoding.fromUnsignedBytes(protoPrivateKey.getKeyValue().f());
                    privateKeyBuilder.privateValue = new builders.TaggedValue(21, privateScalar);
                    return privateKeyBuilder.build();
                } catch (com.google.crypto.tink.shaded.protobuf.d0_2 | IllegalArgumentException e) {
                    throw new GeneralSecurityException("Parsing EcdsaPrivateKey failed");
                }
            }
        }
    }

    @Override
    public Task then(Object result) {
        // Every branch ignores the result and completes with null. Id 21 expects a TokenResult and
        // other ids an InstallationResponse; a mismatch throws ClassCastException.
        switch (componentId) {
            case 21: {
                TokenResult tokenResult = (TokenResult) result;
                return Tasks.forResult(null);
            }
            // Id 22 follows a remote-config fetch, whose response is not an installation one.
            case 22:
                return Tasks.forResult(null);
            default: {
                InstallationResponse response = (InstallationResponse) result;
                return Tasks.forResult(null);
            }
        }
    }

    /**
     * Keeps the fg_down_inset guideline at the bottom inset for mask 7 and returns the insets
     * unchanged, so later listeners still receive them.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        int flag = StartPage.DEFAULT_FLAG;
        int bottomInset = insets.getInsets(7).bottom;
        Guideline guideline = (Guideline) view.findViewById(R.id.fg_down_inset);
        // A view tree without that guideline is left as it is, and the insets are still returned.
        if (guideline != null) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) guideline.getLayoutParams();
            // guideEnd is the guideline's distance from the parent's end edge, so a bottom inset
            // of 48 px places it 48 px from that edge. Setting the params again is what applies
            // the change.
            layoutParams.guideEnd = bottomInset;
            guideline.setLayoutParams(layoutParams);
        }
        return insets;
    }

    @Override
    public Object get() {
        // get throws IllegalStateException whatever the id, so any caller that uses an instance as
        // a Provider fails on its first call.
        throw new IllegalStateException();
    }
}
