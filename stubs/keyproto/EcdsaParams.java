// Stand-in for Tink's EcdsaParams proto (renamed here); only the members this project calls.
package keyproto;

public final class EcdsaParams {
    public Object getHashType() {
        return null;
    }

    public Object getCurve() {
        return null;
    }

    public Object getEncoding() {
        return null;
    }
}
