/**
 * Sums per-step percentages of an offset plus a clamped, scaled distance, counting calls and
 * wrapping any RuntimeException with all eight arguments.
 */
final class Interpolator {
	static int[] levels;
	static long lastTick;
	static int callCount;
	static int lastValue;
	static int counter = 0;
	private static final String prefix = decodeString(toCharBuffer(""));

	static final int sumScaled(int offset, int percent, int n, boolean forward, int start, int delta, int position, int id3) {
		boolean controlFlag = client.controlFlag;

		try {
			callCount++;
			int result = 0;

			// The nested call passes 91 for id3, so it does not recurse again, and its result is
			// discarded.
			if (id3 < 91) {
				sumScaled(-107, -111, 95, true, -17, -116, -58, 91);
			}

			for (int step = 0; step < n; step++) {
				if (controlFlag) {
					return position;
				}

				int t = forward ? step : -step;
				// Computed in int, so a large product wraps before the clamp to -100..100.
				int factor = (position + t - start) * delta;

				clamp: {
					if (factor < -100) {
						factor = -100;
						if (!controlFlag) {
							break clamp;
						}
					}

					if (100 < factor) {
						factor = 100;
					}
				}

				int value = factor + offset;
				if (10 > value) {
					value = 10;
				}

				// Each step floors value at 10 and divides on its own, so rounding loss
				// accumulates. For example, offset 50, percent 50, n 2, forward, start 0, delta 30
				// and position 3 give factors 90 and 100 (clamped from 120) and values 140 and
				// 150, for a result of 70 + 75 = 145.
				result += value * percent / 100;

				if (controlFlag) {
					break;
				}
			}

			return result;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e,
					prefix + offset + ',' + percent + ',' + n + ',' + forward + ',' + start + ',' + delta + ',' + position + ',' + id3 + ')');
		}
	}

	private static char[] toCharBuffer(String string) {
		char[] chars = string.toCharArray();
		if (chars.length == 1) {
			chars[0] = (char) (chars[0] ^ '\'');
		}

		return chars;
	}

	private static String decodeString(char[] buffer) {
		int length = buffer.length;
		char[] chars = buffer;

		for (int i = 0; length > i; i++) {
			char c = chars[i];
			byte key;
			switch (i % 5) {
				case 0:
					key = 104;
					break;
				case 1:
					key = 110;
					break;
				case 2:
					key = 21;
					break;
				case 3:
					key = 124;
					break;
				default:
					key = 39;
			}

			chars[i] = (char) (c ^ key);
		}

		return new String(chars).intern();
	}
}
