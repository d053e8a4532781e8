package app.ads;

import static org.junit.Assert.assertEquals;

import java.io.FileInputStream;
import java.io.InputStream;

import org.junit.Test;

import app.prefs.TypefaceHolder;
import app.storage.StreamSource;
import game.WordTable;

/** Reads the shipped shades.bin (made by build/make_shades.py) the way the game page decodes a level. */
public class AdManagerTest {
    @Test
    public void readsLevelsAndWords() throws Exception {
        AdManager loader = new AdManager();
        StreamSource source = new StreamSource();
        try (InputStream stream = new FileInputStream("src/main/assets/shades.bin")) {
            source.stream = stream;
            loader.load(null, source);
        }
        assertEquals(2, loader.count());
        TypefaceHolder levels = (TypefaceHolder) loader.value;
        WordTable table = (WordTable) levels.first;
        byte[] bytes = (byte[]) levels.second;
        int offset = ((int[]) levels.third)[0];
        assertEquals(8, bytes[offset] & 0x3f);
        int pos = offset + 10;
        int entry = (bytes[pos + 1] & 0xff) << 8 | (bytes[pos] & 0xff);
        int word = entry & 0x7fff;
        int start = table.offsets[word];
        assertEquals("CASA", table.decode(start, start + table.answerLengths[word]));
        int question = start + table.answerLengths[word];
        assertEquals("Lar, moradia", table.decode(question, question + table.questionLengths[word]));
        assertEquals(0x11, bytes[offset + 10 + 16]);
    }
}
