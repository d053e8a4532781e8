// Stand-in for Tink's Key base type (obfuscated v4.LogUtil, not served under this name); only the members this project calls.
package v4;

public abstract class LogUtil {
    public Integer getIdRequirement() {
        return null;
    }
}
