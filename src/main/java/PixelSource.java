/**
 * Abstract list node that writes into int buffers: render calls mix while enabled and otherwise
 * calls skip with the same length.
 */
abstract class PixelSource extends ListNode {

	TimedNode source;
	int offset;
	volatile boolean enabled = true;
	PixelSource next2;

	abstract PixelSource nextChild();

	abstract void mix(int[] buffer, int offset, int length);

	final void render(int[] buffer, int offset, int length) {
		if (this.enabled) {
			mix(buffer, offset, length);
		} else
			skip(length);
	}

	int maxAlpha() {
		return 255;
	}

	abstract PixelSource firstChild();

	abstract void skip(int length);

	abstract int size();
}
