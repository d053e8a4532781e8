#!/usr/bin/env python3
"""Writes src/main/assets/shades.bin, the level set read by app.ads.AdManager.

Format (integers big-endian):
  int32 W; (W + 1) int32 text offsets; W answer lengths (byte); W first-question lengths (byte);
  int32 text length; UTF-8 text (per word: answer, first question, second question);
  int32 L; L int32 level offsets; int32 level bytes length; level bytes.
A level: header byte (word count, bit 0x40 = order by start cell), 9 column bytes (bit b of byte
c = a clue cell at row b, column c; words are numbered column by column, top to bottom), then
per word 2 bytes little-endian (word id, bit 15 = second question), then 4-bit direction types,
two per byte, even word in the low nibble (type 1 = answer to the right, 0 = answer below).

Usage: python3 build/make_shades.py [output]
"""
import os
import struct
import sys

# word: (answer, first question, second question)
WORDS = [
    ("CASA", "Lar, moradia", "Residência da família"),
    ("AMOR", "Sentimento de afeição", "Paixão"),
    ("SOLO", "Terra, chão", "Canto de uma só voz"),
    ("AROS", "Argolas", "Armações dos óculos"),
    ("MALA", "Bagagem de viagem", "Valise"),
    ("LOTE", "Terreno à venda", "Conjunto de mercadorias"),
    ("AREA", "Superfície", "Campo de atuação"),
]

# Each level is a 4 x 4 word square: the same four words read across (first question) and down
# (second question), with the clue cells in row 0 and column 0.
LEVELS = [
    ["CASA", "AMOR", "SOLO", "AROS"],
    ["MALA", "AMOR", "LOTE", "AREA"],
]


def level_bytes(rows):
    ids = [next(i for i, w in enumerate(WORDS) if w[0] == r) for r in rows]
    for i, row in enumerate(rows):
        assert "".join(r[i] for r in rows) == row, "not a word square"
    count = 2 * len(rows)
    out = bytearray([count])
    columns = [0] * 9
    for r in range(len(rows)):
        columns[0] |= 1 << (r + 1)      # across clues at (r + 1, 0)
        columns[r + 1] |= 1             # down clues at (0, r + 1)
    out += bytes(columns)
    # Word order: column 0 top to bottom (across words), then columns 1.. (down words).
    entries = [i for i in ids] + [i | 0x8000 for i in ids]
    for e in entries:
        out += struct.pack("<H", e)
    types = [1] * len(rows) + [0] * len(rows)
    for i in range(0, count, 2):
        out.append(types[i] | (types[i + 1] << 4))
    return bytes(out)


def main():
    path = sys.argv[1] if len(sys.argv) > 1 else os.path.join(
        os.path.dirname(os.path.abspath(__file__)), "..", "src", "main", "assets", "shades.bin")
    text = bytearray()
    offsets, answer_lengths, question_lengths = [], [], []
    for answer, q1, q2 in WORDS:
        a, b, c = (s.encode("utf-8") for s in (answer, q1, q2))
        assert len(a) < 128 and len(b) < 128
        offsets.append(len(text))
        answer_lengths.append(len(a))
        question_lengths.append(len(b))
        text += a + b + c
    offsets.append(len(text))
    levels = [level_bytes(rows) for rows in LEVELS]
    blob = bytearray()
    level_offsets = []
    for lv in levels:
        level_offsets.append(len(blob))
        blob += lv
    out = bytearray()
    out += struct.pack(">i", len(WORDS))
    out += b"".join(struct.pack(">i", o) for o in offsets)
    out += bytes(answer_lengths) + bytes(question_lengths)
    out += struct.pack(">i", len(text)) + text
    out += struct.pack(">i", len(levels))
    out += b"".join(struct.pack(">i", o) for o in level_offsets)
    out += struct.pack(">i", len(blob)) + blob
    os.makedirs(os.path.dirname(os.path.abspath(path)), exist_ok=True)
    with open(path, "wb") as f:
        f.write(out)
    print("wrote", path, len(out), "bytes,", len(levels), "levels")


if __name__ == "__main__":
    main()
