/*
 * Holds a token string, its expiration timestamp and an int response code as one immutable value,
 * with equals, hashCode and toString built over all three. newBuilder hands out a
 * TokenResultBuilder for assembling one step by step.
 */
package app.installations;

import app.storage.TokenResultBuilder;
import util.IntEnumUtil;

/**
 * A token with its expiration timestamp and the response code of its request.
 */
public final class TokenResult {

    public final String token;

    public final long tokenExpirationTimestamp;

    /** Response code: 0 none, 1 OK, 2 BAD_CONFIG, 3 AUTH_ERROR. */
    public final int responseCode;

    /**
     * Arguments come in the order code, timestamp, token, which is the reverse of the field order.
     */
    public TokenResult(int responseCode, long tokenExpirationTimestamp, String token) {
        this.token = token;
        this.tokenExpirationTimestamp = tokenExpirationTimestamp;
        this.responseCode = responseCode;
    }

    public static TokenResultBuilder newBuilder() {
        TokenResultBuilder builder = new TokenResultBuilder(3, (byte) 0);
        builder.tokenExpirationTimestamp = 0L;
        return builder;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof TokenResult)) {
            return false;
        }
        TokenResult other = (TokenResult) o;
        // Timestamps must match exactly; a code of 0 equals only 0, and other codes are compared
        // through IntEnumUtil.equal.
        return (token == null ? other.token == null : token.equals(other.token))
                && tokenExpirationTimestamp == other.tokenExpirationTimestamp
                && (responseCode == 0 ? other.responseCode == 0
                        : IntEnumUtil.equal(responseCode, other.responseCode));
    }

    @Override
    public final int hashCode() {
        int h = ((token == null ? 0 : token.hashCode()) ^ 1000003) * 1000003;
        // The long timestamp is folded to an int by xoring its high 32 bits into its low bits, as
        // Long.hashCode does, so a timestamp of 0 contributes nothing.
        h = (h ^ (int) (tokenExpirationTimestamp >>> 32 ^ tokenExpirationTimestamp)) * 1000003;
        return (responseCode != 0 ? IntEnumUtil.hash(responseCode) : 0) ^ h;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("TokenResult{token=").append(token)
                .append(", tokenExpirationTimestamp=").append(tokenExpirationTimestamp).append(", responseCode=");
        // Code 3 prints as AUTH_ERROR, on top of the two codes that InstallationResponse names; 0
        // or an unknown code such as 4 prints as null.
        String codeName = responseCode == 1 ? "OK"
                : responseCode == 2 ? "BAD_CONFIG"
                : responseCode == 3 ? "AUTH_ERROR" : "null";
        return builder.append(codeName).append("}").toString();
    }

}
