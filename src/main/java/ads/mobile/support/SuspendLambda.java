package ads.mobile.support;

public final class SuspendLambda extends n8.i_2 implements u8.l_2 {
    /**
     * variant picks the branch in invoke and invokeSuspend, though both branches have the same
     * body.
     */
    public final int variant;

    public SuspendLambda(int arity, l8.d_2 continuation, int variant) {
        super(arity, continuation);
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0: {
                l8.d_2 completion = (l8.d_2)obj;
                new SuspendLambda(1, completion, 0);
                h8.j_2 unit = h8.j_2.a;
                ga.b_2.x(unit);
                return unit;
            }
            default: {
                l8.d_2 completion = (l8.d_2)obj;
                new SuspendLambda(1, completion, 1);
                h8.j_2 unit = h8.j_2.a;
                ga.b_2.x(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Both variants pass $result to ga.b_2.x, then return h8.j_2.a.
        switch (this.variant) {
            case 0:
                ga.b_2.x($result);
                return h8.j_2.a;
            default:
                ga.b_2.x($result);
                return h8.j_2.a;
        }
    }
}
