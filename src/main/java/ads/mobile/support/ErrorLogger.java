/*
 * Maps a failure to a fallback result after passing it on. The input Throwable goes to the qi1
 * held in owner.a, together with an event code chosen by kind, -1L and null. Kinds 2, 5 and 6 then
 * return df2.r(). Every other kind returns a new empty byte array, so callers must expect either
 * type depending on kind.
 */
package ads.mobile.support;

import ads_mobile_sdk.df2;
import ads_mobile_sdk.pj0;
import ads_mobile_sdk.qi1;
import ads_mobile_sdk.sa3;

import functions.ErrorMapper;

public final class ErrorLogger implements ErrorMapper {

    public final int kind;
    public final sa3 owner;

    /**
     * kind comes second in the constructor but first among the fields.
     */
    public ErrorLogger(sa3 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object apply(Object input) {
        int kind = this.kind;
        sa3 owner = this.owner;
        // each kind logs the failure under its own event code, then returns a fallback value
        switch (kind) {
            case 0: {
                // input must be a Throwable; anything else throws ClassCastException before the
                // report.
                Throwable throwable = (Throwable) input;
                pj0 pj = pj0.EVENT_ID_UNSPECIFIED;
                ((qi1) owner.a).a(20308, -1L, throwable, null);
                break;
            }
            case 1: {
                Throwable throwable = (Throwable) input;
                pj0 pj = pj0.EVENT_ID_UNSPECIFIED;
                ((qi1) owner.a).a(20309, -1L, throwable, null);
                break;
            }
            case 2: {
                Throwable throwable = (Throwable) input;
                pj0 pj = pj0.EVENT_ID_UNSPECIFIED;
                ((qi1) owner.a).a(20307, -1L, throwable, null);
                // This early return skips the shared byte-array fallback at the end.
                return df2.r();
            }
            case 3: {
                Throwable th = (Throwable) input;
                pj0 pj = pj0.EVENT_ID_UNSPECIFIED;
                ((qi1) owner.a).a(15309, -1L, th, null);
                break;
            }
            case 4: {
                Throwable th = (Throwable) input;
                pj0 pj = pj0.EVENT_ID_UNSPECIFIED;
                ((qi1) owner.a).a(15308, -1L, th, null);
                break;
            }
            case 5: {
                Throwable throwable = (Throwable) input;
                pj0 pj = pj0.EVENT_ID_UNSPECIFIED;
                ((qi1) owner.a).a(15307, -1L, throwable, null);
                return df2.r();
            }
            case 6: {
                Throwable throwable = (Throwable) input;
                pj0 pj = pj0.EVENT_ID_UNSPECIFIED;
                ((qi1) owner.a).a(15307, -1L, throwable, null);
                return df2.r();
            }
            case 7: {
                Throwable th = (Throwable) input;
                pj0 pj = pj0.EVENT_ID_UNSPECIFIED;
                ((qi1) owner.a).a(15308, -1L, th, null);
                break;
            }
            default: {
                Throwable th = (Throwable) input;
                pj0 pj = pj0.EVENT_ID_UNSPECIFIED;
                ((qi1) owner.a).a(15309, -1L, th, null);
                break;
            }
        }
        // Shared fallback for kinds 0, 1, 3, 4, 7 and above; each call makes a fresh zero-length
        // array.
        return new byte[0];
    }
}
