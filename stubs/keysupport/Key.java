// Stand-in for Tink's Key base type (renamed keysupport.Key; its subclasses here are stand-ins too); only the members this project calls.
package keysupport;

public abstract class Key {
    public Integer getIdRequirement() {
        return null;
    }
}
