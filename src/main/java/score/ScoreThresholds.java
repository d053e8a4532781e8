/*
 * Only constants: the excellent limit lies above the good one, on a 0 to 100 scale.
 */
package score;

/** Fill percentages (letters found without help) for the end screen's praise. */
public final class ScoreThresholds {
    public static final float excellentLimit = 90.0f;
    public static final float goodLimit = 70.0f;

    private ScoreThresholds() {
    }
}
