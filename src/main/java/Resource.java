/**
 * Holds an index and provides unpackPayload, which turns a block with a 6-byte header into its
 * payload, either by copying or through Bzip2Decoder. Static fields keep call counters, a 520-byte
 * scratch array and a ready flag that is set at class load.
 */
final class Resource {
	static int counter;
	static Cache lastCache;
	int index;
	static boolean ready;
	static int calls;
	static int[] buffer;
	static String[] names;
	static byte[] scratch;

	private static final String[] strings = new String[]{
			decodeString(toCharBuffer("")),
			decodeString(toCharBuffer("")),
			decodeString(toCharBuffer("")),
			decodeString(toCharBuffer("")),
			decodeString(toCharBuffer("")),
			decodeString(toCharBuffer(""))};

	@Override
	public final String toString() {
		try {
			calls++;
			throw new IllegalStateException();
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, strings[0]);
		}
	}

	static final byte[] unpackPayload(boolean report, byte[] packed, byte check) {
		try {
			counter++;
			// Bytes 0..2 give the unpacked size as a big-endian 24-bit value, and bytes 3..5 give
			// the packed size the same way. Masking byte 0 after the shift drops its sign bits, so
			// 0x01 0x00 0x00 gives 65536.
			int unpackedSize = ((packed[1] & 255) << 8) + (packed[0] << 16 & 16711680) + (packed[2] & 255);
			// throws for check values that make the divisor zero
			int guard = -90 / ((-33 - check) / 61);
			int packedSize = (packed[5] & 255)
					+ (((packed[3] & 255) << 16) + (65280 & packed[4] << 8));
			byte[] result;
			// Equal sizes mean the data is stored uncompressed: the result is everything after the
			// header, packed.length - 6 bytes.
			if (unpackedSize == packedSize) {
				result = new byte[-6 + packed.length];
				ArrayUtil.copyBytes(packed, 6, result, 0, result.length);
				return result;
			} else {
				if (report) {
					ErrorReporter.reportError(0, 10140, strings[5]);
				}

				result = new byte[unpackedSize];
				Bzip2Decoder.decompress(result, unpackedSize, packed, packedSize, 6);
				return result;
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e,
					strings[4] + report + ',' + (null != packed ? strings[2] : strings[1]) + ',' + check + ')');
		}
	}

	/**
	 * Only index is kept; path appears only in the error message.
	 */
	Resource(String path, int index) {
		try {
			this.index = index;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e,
					strings[3] + ((null != path) ? strings[2] : strings[1]) + ',' + index + ')');
		}
	}

	private static char[] toCharBuffer(String string) {
		char[] chars = string.toCharArray();
		if (chars.length == 1) {
			chars[0] = (char) (chars[0] ^ 'j');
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
					key = 37;
					break;
				case 1:
					key = 47;
					break;
				case 2:
					key = 100;
					break;
				case 3:
					key = 52;
					break;
				default:
					key = 106;
			}

			chars[i] = (char) (c ^ key);
		}

		return new String(chars).intern();
	}

	static {
		lastCache = null;
		scratch = new byte[520];
		ready = true;
	}
}
