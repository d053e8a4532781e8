// Stand-in for firebase-installations' TokenResult.Builder (renamed here; not served); only the members this project calls.
package app.storage;

public final class TokenResultBuilder {
    public final int kind;
    public long tokenExpirationTimestamp;

    public TokenResultBuilder(int kind, byte unused) {
        this.kind = kind;
    }
}
