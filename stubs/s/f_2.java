// Stand-in for the constraint solver's SolverVariable as R8 renamed it (s.f_2): the real goalStrengthVector is package-private; only the members this project calls.
package s;

public class f_2 {
    public float[] h = new float[9];
}
