// Stand-in for Tink's secret big-integer holder (renamed here); only the members this project calls.
package builders;

public final class TaggedValue {
    public final int kind;
    public final Object value;

    public TaggedValue(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }
}
