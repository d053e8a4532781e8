package ads.mobile.support;

import ads_mobile_sdk.FieldState;
import ads_mobile_sdk.Message;

/**
 * Each message gets its own FieldState on first request; an identity comparison detects the shared
 * EMPTY instance.
 */
public final class LazyStateProvider extends StateProvider {
    @Override
    public final FieldState resolveState(Object obj) {
        Message message = (Message) obj;
        FieldState state = message.fieldState;
        // The shared empty instance is replaced by a fresh one owned by this message.
        if (state == FieldState.EMPTY) {
            state = FieldState.create();
            message.fieldState = state;
        }
        return state;
    }
}
