/*
 * Builds arrow outlines as line segments in four float arrays, each with its own write index that
 * moves by four per segment. An arrow is a shaft in pathD plus a head: the head's triangle goes to
 * pathA, a stub from its base goes to pathB and a further segment goes to pathC. Heads scale with
 * unit and shafts with spacing. Nothing here allocates the arrays, resets the indices or checks
 * bounds, so writing past an array's end throws ArrayIndexOutOfBoundsException.
 */
package ui.alvolia;

/**
 * Collects the line segments of the question arrows. Every segment is stored
 * as four floats (x0, y0, x1, y1) in one of the point arrays.
 */
public final class ArrowVertexBuffer
{
	public float[] pathA;
	public float[] pathB;
	public float[] pathC;
	public float[] pathD;
	public float unit;
	public int indexA;
	public int indexB;
	public int indexC;
	public int indexD;
	public float spacing;

	/**
	 * The head points right with its base at x: a triangle 7 units tall, centred on y, with its
	 * tip 7 units to the right. With unit 2 at (10, 20) the corners are (10, 13), (10, 27) and
	 * (24, 20).
	 */
	public final void drawRightHead(float x, float y) {
		float unit = this.unit;
		float top = y - 3.5F * unit;
		this.addPointsA(x, top, x, unit * 7.0F + top);
		unit = this.unit;
		this.addPointsA(x, unit * 7.0F + top, x + unit * 7.0F, top + unit * 3.5F);
		unit = this.unit;
		this.addPointsA(x + unit * 7.0F, top + unit * 3.5F, x, top);
		unit = this.unit;
		// The pathB stub runs from the base to the middle of the triangle. The pathC segment
		// covers 3.4 to 5.6 units and overlaps that stub by 0.1 unit.
		this.addPointsB(x, top + unit * 3.5F, x + unit * 3.5F, top + unit * 3.5F);
		unit = this.unit;
		this.addPointsC(x + unit * 3.4F, unit * 3.5F + top, x + unit * 5.6F, top + unit * 3.5F);
	}

	/**
	 * Appends one segment; after the four post-increments indexD points at the next free slot.
	 */
	public final void addPointsD(float x0, float y0, float x1, float y1) {
		float[] points = this.pathD;
		int index = this.indexD;
		this.indexD = index + 1;
		points[index] = x0;
		index = this.indexD;
		this.indexD = index + 1;
		points[index] = y0;
		index = this.indexD;
		this.indexD = index + 1;
		points[index] = x1;
		index = this.indexD;
		this.indexD = index + 1;
		points[index] = y1;
	}

	public final void addPointsB(float x0, float y0, float x1, float y1) {
		float[] points = this.pathB;
		int index = this.indexB;
		this.indexB = index + 1;
		points[index] = x0;
		index = this.indexB;
		this.indexB = index + 1;
		points[index] = y0;
		index = this.indexB;
		this.indexB = index + 1;
		points[index] = x1;
		index = this.indexB;
		this.indexB = index + 1;
		points[index] = y1;
	}

	public final void addPointsA(float x0, float y0, float x1, float y1) {
		float[] points = this.pathA;
		int index = this.indexA;
		this.indexA = index + 1;
		points[index] = x0;
		index = this.indexA;
		this.indexA = index + 1;
		points[index] = y0;
		index = this.indexA;
		this.indexA = index + 1;
		points[index] = x1;
		index = this.indexA;
		this.indexA = index + 1;
		points[index] = y1;
	}

	public final void drawDownArrow(float x, float y) {
		// The shaft is 4.5 spacing long and the head begins where it ends, so the tip lies 4.5
		// spacing plus 7 units below y.
		this.addPointsD(x, y, x, y + this.spacing * 4.5F);
		this.drawDownHead(x, y + this.spacing * 4.5F);
	}

	public final void drawDownHead(float x, float y) {
		float unit = this.unit;
		// The shift is 3.4 units rather than 3.5, so the tip lands 0.1 unit to the right of the
		// given x.
		x -= 3.4F * unit;
		this.addPointsA(x, y, x + unit * 7.0F, y);
		unit = this.unit;
		this.addPointsA(x + unit * 7.0F, y, x + unit * 3.5F, y + unit * 7.0F);
		unit = this.unit;
		this.addPointsA(x + unit * 3.5F, y + unit * 7.0F, x, y);
		unit = this.unit;
		this.addPointsB(x + unit * 3.5F, y, x + unit * 3.5F, y + unit * 3.5F);
		unit = this.unit;
		this.addPointsC(x + unit * 3.5F, y + unit * 3.4F, x + unit * 3.5F, y + unit * 5.6F);
	}

	public final void drawRightArrow(float x, float y) {
		// This is the horizontal form of drawDownArrow: a pathD shaft from x to x + 4.5 spacing,
		// then a right-pointing head at its end.
		this.addPointsD(x, y, this.spacing * 4.5F + x, y);
		this.drawRightHead(x + this.spacing * 4.5F, y);
	}

	public final void addPointsC(float x0, float y0, float x1, float y1) {
		float[] points = this.pathC;
		int index = this.indexC;
		this.indexC = index + 1;
		points[index] = x0;
		index = this.indexC;
		this.indexC = index + 1;
		points[index] = y0;
		index = this.indexC;
		this.indexC = index + 1;
		points[index] = x1;
		index = this.indexC;
		this.indexC = index + 1;
		points[index] = y1;
	}
}
