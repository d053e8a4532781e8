/*
 * Keeps all words in one UTF-8 byte array with per-word offsets and byte lengths; decode turns any
 * byte range into a String.
 */
package game;

import java.nio.charset.StandardCharsets;

/**
 * The words of a level set. Word w is stored at text[offsets[w]..offsets[w + 1]): the answer
 * (answerLengths[w] bytes), the first question (questionLengths[w] bytes), then the second
 * question, possibly empty. Text is UTF-8.
 */
public final class WordTable {
    public final int[] offsets;
    public final byte[] answerLengths;
    public final byte[] questionLengths;
    public final byte[] text;

    public WordTable(int[] offsets, byte[] answerLengths, byte[] questionLengths, byte[] text) {
        this.offsets = offsets;
        this.answerLengths = answerLengths;
        this.questionLengths = questionLengths;
        this.text = text;
    }

    /**
     * end is exclusive: for word w with offsets[w] = 40 and answer length 5, decode(40, 45) gives
     * the answer and decode(45, 45 + questionLengths[w]) gives the first question.
     */
    public final String decode(int start, int end) {
        return new String(text, start, end - start, StandardCharsets.UTF_8);
    }
}
