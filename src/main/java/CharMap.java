/**
 * Holds shared static tables and, at class load, builds a default Resource with index 0 and a
 * 256-entry char table.
 */
final class CharMap {
	static Resource defaultEntry;
	private static final char[] charTable;
	static int seed;
	static int[] codes;
	static int[][] tables;

	private static final char[] toCharBuffer(String string) {
		char[] chars = string.toCharArray();
		if (chars.length == 1) {
			chars[0] = (char) (chars[0] ^ 84);
		}

		return chars;
	}

	/**
	 * XORs each char in place with a key that repeats every five positions, then interns the
	 * result; toCharBuffer applies the fifth key to one-char inputs first.
	 */
	private static String decodeString(char[] buffer) {
		int length = buffer.length;
		char[] chars = buffer;

		for (int i = 0; length > i; i++) {
			char c = chars[i];
			byte key;
			switch (i % 5) {
				case 0:
					key = 79;
					break;
				case 1:
					key = 108;
					break;
				case 2:
					key = 25;
					break;
				case 3:
					key = 67;
					break;
				default:
					key = 84;
			}

			chars[i] = (char) (c ^ key);
		}

		return new String(chars).intern();
	}

	static {
		defaultEntry = new Resource(decodeString(toCharBuffer("")), 0);
		charTable = new char[256];
		seed = 114;
		// Sets charTable[i] to i for every code; the writes below also store each index's own
		// code, so the table stays an identity map.
		for (int i = 0; i < 256; i++) {
			charTable[i] = (char) i;
		}

		charTable[42] = 42;
		charTable[124] = 124;
		charTable[34] = 34;
		charTable[45] = 45;
		charTable[61] = 61;
		charTable[59] = 59;
		charTable[44] = 44;
		charTable[46] = 46;
		charTable[92] = 92;
		charTable[33] = 33;
		charTable[43] = 43;
		charTable[47] = 47;
	}
}
