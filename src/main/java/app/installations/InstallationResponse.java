/*
 * Holds the immutable result of an installation request, made of a uri, fid, refresh token, a
 * nested TokenResult and an int response code. equals, hashCode and toString each cover all five
 * fields, so responses built from equal parts compare equal and hash alike.
 */
package app.installations;

import util.IntEnumUtil;

/**
 * The response of an installation request.
 */
public final class InstallationResponse {

    public final String uri;

    public final String fid;

    public final String refreshToken;

    public final TokenResult authToken;

    /** Response code: 0 none, 1 OK, 2 BAD_CONFIG. */
    public final int responseCode;

    public InstallationResponse(String uri, String fid, String refreshToken, TokenResult authToken,
            int responseCode) {
        this.uri = uri;
        this.fid = fid;
        this.refreshToken = refreshToken;
        this.authToken = authToken;
        this.responseCode = responseCode;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof InstallationResponse)) {
            return false;
        }
        InstallationResponse other = (InstallationResponse) o;
        // A null field matches only null; a code of 0 matches only 0, and any other code is handed
        // to IntEnumUtil.equal together with the other code.
        return (uri == null ? other.uri == null : uri.equals(other.uri))
                && (fid == null ? other.fid == null : fid.equals(other.fid))
                && (refreshToken == null ? other.refreshToken == null : refreshToken.equals(other.refreshToken))
                && (authToken == null ? other.authToken == null : authToken.equals(other.authToken))
                && (responseCode == 0 ? other.responseCode == 0
                        : IntEnumUtil.equal(responseCode, other.responseCode));
    }

    @Override
    public final int hashCode() {
        // Each field is folded in by xor, then multiply by 1000003, so field order affects the
        // result and a null field adds 0 at its step; a code of 0 adds nothing, matching the 0
        // branch in equals.
        int h = ((uri == null ? 0 : uri.hashCode()) ^ 1000003) * 1000003;
        h = (h ^ (fid == null ? 0 : fid.hashCode())) * 1000003;
        h = (h ^ (refreshToken == null ? 0 : refreshToken.hashCode())) * 1000003;
        h = (h ^ (authToken == null ? 0 : authToken.hashCode())) * 1000003;
        return (responseCode != 0 ? IntEnumUtil.hash(responseCode) : 0) ^ h;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("InstallationResponse{uri=").append(uri).append(", fid=").append(fid)
                .append(", refreshToken=").append(refreshToken).append(", authToken=").append(authToken)
                .append(", responseCode=");
        // Codes 1 and 2 print as OK and BAD_CONFIG; 0 or any other value, such as 5, prints as
        // null.
        String codeName = responseCode == 1 ? "OK" : responseCode == 2 ? "BAD_CONFIG" : "null";
        return builder.append(codeName).append("}").toString();
    }

}
