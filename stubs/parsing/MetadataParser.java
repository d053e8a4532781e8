// Stand-in for emoji2's metadata parser (renamed R8 copy parsing.MetadataParser, not reachable); only the members this project calls.
package parsing;

import java.nio.MappedByteBuffer;

public final class MetadataParser {
    /**
     * Always null here; emoji2's parser returns the font's metadata list.
     */
    public static Object parse(MappedByteBuffer buffer) {
        return null;
    }
}
