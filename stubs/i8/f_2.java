// Stand-in for kotlin's ArrayAsCollection as R8 renamed it (i8.f_2, not reachable under this name); only the members this project calls.
package i8;

import java.util.AbstractList;

public class f_2 extends AbstractList<Object> {
    private final Object[] values;

    public f_2(Object[] values, boolean isVarargs) {
        this.values = values;
    }

    @Override
    public Object get(int index) {
        return values[index];
    }

    @Override
    public int size() {
        return values.length;
    }
}
