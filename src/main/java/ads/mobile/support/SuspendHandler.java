package ads.mobile.support;

public interface SuspendHandler {
    /**
     * Every default returns h8.j_2.a and ignores the continuation.
     */
    default Object fallbackValue(l8.d_2 continuation) {
        return h8.j_2.a;
    }

    default h8.j_2 fallbackCandidate(l8.d_2 continuation) {
        return h8.j_2.a;
    }

    default h8.j_2 fallbackResult(l8.d_2 continuation) {
        return h8.j_2.a;
    }
}
