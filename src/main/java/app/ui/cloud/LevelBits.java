/*
 * Holds the masks that ProgressCodec.readLevel decodes for one level.
 */
package app.ui.cloud;

/** The progress of one level as read from a downloaded record. */
public final class LevelBits {
    public long questionMask;
    public long lowCellMask;
    public long highCellMask;
    public long fillPart;
}
