// Stand-in for Tink's EcdsaParameters.Builder (renamed here); only the members this project calls.
package params;

import signature.EcdsaParameters;

public final class EcdsaParametersBuilder {
    public Object hashType;
    public Object curveType;
    public Object signatureEncoding;
    public Object variant;

    /**
     * No check is made here; Tink's build throws when any field is unset.
     */
    public EcdsaParameters build() {
        EcdsaParameters parameters = new EcdsaParameters();
        parameters.hashType = hashType;
        parameters.curveType = curveType;
        parameters.signatureEncoding = signatureEncoding;
        parameters.variant = variant;
        return parameters;
    }
}
