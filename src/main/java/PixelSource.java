abstract class PixelSource extends ListNode {

	TimedNode source;
	int offset;
	volatile boolean enabled = true;
	PixelSource next2;

	abstract PixelSource duplicate();

	abstract void drawPixels(int[] canvas, int index, int width);

	final void render(int[] canvas, int index, int width) {
		if (this.enabled) {
			drawPixels(canvas, index, width);
		} else
			renderRow(width);
	}

	int maxAlpha() {
		return 255;
	}

	abstract PixelSource wrap();

	abstract void renderRow(int width);

	abstract int size();
}
