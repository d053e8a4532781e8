// Stand-in for Tink's EcdsaParameters (renamed here); only the members this project calls.
package signature;

public final class EcdsaParameters {
    public Object hashType;
    public Object curveType;
    public Object signatureEncoding;
    public Object variant;

    public static params.EcdsaParametersBuilder builder() {
        return new params.EcdsaParametersBuilder();
    }
}
