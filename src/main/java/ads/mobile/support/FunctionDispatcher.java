/*
 * ErrorMapper whose apply hands a byte array to the SignalHelper's encode or decode, chosen by
 * kind.
 */
package ads.mobile.support;

import ads_mobile_sdk.SignalHelper;

import mappers.ErrorMapper;

public final class FunctionDispatcher implements ErrorMapper {
    public final int kind;
    public final SignalHelper owner;

    public FunctionDispatcher(SignalHelper owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object apply(Object obj) {
        // Only kind 0 encodes; every other kind decodes, and a non-byte[] input throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                return this.owner.encode((byte[]) obj);
            default:
                return this.owner.decode((byte[]) obj);
        }
    }
}
