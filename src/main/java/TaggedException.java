/*
 * A RuntimeException that carries its own message and cause fields, plus static helpers.
 * findEntryOffset locates a named entry's data in a table of 10-byte records, and nextSeed either
 * returns a constant or defers to Downloader.pollStatus. Static fields hold counters, a 200-slot
 * string pool and a Resource with index 1.
 */
import java.math.BigInteger;

final class TaggedException extends RuntimeException {
	String message;
	static int errorCount;
	Throwable cause;
	static int checksumCalls;
	static BigInteger modulus;
	static String[] pool;
	static Resource defaultPacket;

	private static final String[] strings = new String[]{decodeString(toCharBuffer("")),
			decodeString(toCharBuffer("")),
			decodeString(toCharBuffer("")),
			decodeString(toCharBuffer(""))};
	static int[] table;
	static String[] names;
	static Resource sharedPacket;

	/**
	 * Both values go only into this class's fields; the implicit super() receives nothing, so
	 * Throwable.getMessage and getCause return null.
	 */
	TaggedException(Throwable cause, String message) {
		this.message = message;
		this.cause = cause;
	}

	static final int findEntryOffset(String name, byte[] data, boolean dummy) {
		boolean controlFlag = client.controlFlag;

		try {
			checksumCalls++;
			int count = Bytes.readShort(-94, data, 0);
			name = name.toUpperCase();
			int hash = 0;

			for (int i = 0; i < name.length(); i++) {
				// Treats the upper-cased chars, each shifted down by 32, as base-61 digits and
				// wraps in int; for example, AB gives 33 * 61 + 34 = 2047.
				hash = hash * 61 + (name.charAt(i) - 32);
				if (controlFlag) {
					break;
				}
			}

			// entries of 10 bytes follow the 2-byte count
			int offset = 2 + count * 10;
			int entry = 0;

			while (count > entry) {
				// Each record keeps its hash in relative bytes 0..3 and its data size in bytes
				// 7..9, both big-endian. With count 3, data starts at offset 32, so if record 0
				// has size 100 and record 1 matches, the method returns 132.
				int entryHash = 256 * (data[4 + entry * 10] & 0xFF) + ((data[entry * 10 + 3] & 0xFF) * 65536
						+ ((data[entry * 10 + 2] & 0xFF) * 16777216 + (data[5 + entry * 10] & 0xFF)));
				int size = (data[10 + entry * 10] & 0xFF) * 256 + (data[entry * 10 + 9] & 0xFF) * 65536
						+ (data[11 + entry * 10] & 0xFF);

				if (entryHash == hash) {
					return offset;
				}

				offset += size;
				entry++;
				if (controlFlag) {
					break;
				}
			}

			if (dummy) {
				findEntryOffset(null, null, true);
			}

			// 0 signals no match; a real data offset is at least 2 + count * 10.
			return 0;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e,
					strings[0] + (null != name ? strings[1] : strings[2]) + ',' + (null != data ? strings[1] : strings[2])
							+ ',' + dummy + ')');
		}
	}

	static final int nextSeed(byte seed) {
		try {
			errorCount++;
			// A seed of -36 or above returns -94; lower seeds tick the Sleeper and return
			// TimeSource.calendar.get(1).
			return seed > -37 ? -94 : Downloader.pollStatus(System.currentTimeMillis(), 2000000);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, strings[3] + seed + ')');
		}
	}

	private static char[] toCharBuffer(String string) {
		char[] chars = string.toCharArray();
		if (chars.length == 1) {
			chars[0] = (char) (chars[0] ^ 'e');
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
					key = 93;
					break;
				case 1:
					key = 61;
					break;
				case 2:
					key = 109;
					break;
				case 3:
					key = 114;
					break;
				default:
					key = 101;
			}

			chars[i] = (char) (c ^ key);
		}

		return new String(chars).intern();
	}

	static {
		pool = new String[200];
		defaultPacket = new Resource(decodeString(toCharBuffer("")), 1);
	}
}
