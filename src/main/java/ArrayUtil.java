/**
 * Zeroes int ranges and copies byte ranges using loops unrolled to eight elements per pass,
 * followed by a one-at-a-time tail. copyBytes also handles ranges inside one array: it copies
 * backward when the target overlaps the source from above.
 */
final class ArrayUtil {

	static final void clearInts(int[] array, int offset, int length) {
		// The unrolled loop stops 7 short of the end so each eight-write pass stays in range. For
		// offset 0 and length 10 the limit is 3, so one pass clears 0..7; the limit then returns
		// to 10 and the tail clears 8 and 9.
		int limit = offset + length - 7;
		while (offset < limit) {
			array[offset++] = 0;
			array[offset++] = 0;
			array[offset++] = 0;
			array[offset++] = 0;
			array[offset++] = 0;
			array[offset++] = 0;
			array[offset++] = 0;
			array[offset++] = 0;

		}
		limit += 7;
		while (offset < limit)
			array[offset++] = 0;
	}

	static final void copyBytes(byte src[], int srcOffset, byte dst[], int dstOffset, int length) {
		if (src == dst) {
			if (srcOffset == dstOffset)
				return;
			// overlapping ranges with the target after the source are copied backwards
			if (dstOffset > srcOffset && dstOffset < srcOffset + length) {
				--length;
				srcOffset += length;
				dstOffset += length;
				// length now holds the first source index. For example, srcOffset 0, dstOffset 2
				// and length 10 give last indexes 9 and 11; one unrolled pass copies 9..2, then
				// the tail copies 1 and 0.
				length = srcOffset - length;
				length += 7;
				while (srcOffset >= length) {
					dst[dstOffset--] = src[srcOffset--];
					dst[dstOffset--] = src[srcOffset--];
					dst[dstOffset--] = src[srcOffset--];
					dst[dstOffset--] = src[srcOffset--];
					dst[dstOffset--] = src[srcOffset--];
					dst[dstOffset--] = src[srcOffset--];
					dst[dstOffset--] = src[srcOffset--];
					dst[dstOffset--] = src[srcOffset--];
				}
				length -= 7;
				while (srcOffset >= length)
					dst[dstOffset--] = src[srcOffset--];
				return;
			}
		}
		length += srcOffset;
		length -= 7;
		while (srcOffset < length) {
			dst[dstOffset++] = src[srcOffset++];
			dst[dstOffset++] = src[srcOffset++];
			dst[dstOffset++] = src[srcOffset++];
			dst[dstOffset++] = src[srcOffset++];
			dst[dstOffset++] = src[srcOffset++];
			dst[dstOffset++] = src[srcOffset++];
			dst[dstOffset++] = src[srcOffset++];
			dst[dstOffset++] = src[srcOffset++];
		}
		length += 7;
		while (srcOffset < length)
			dst[dstOffset++] = src[srcOffset++];
	}
}
