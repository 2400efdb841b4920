/**
 * Builds an error message from the given text, the last download error, a constant and the level,
 * writes it to the console output and counts it in reportCount; the string constants are built
 * when the class loads by XOR-ing each character with a repeating five-value key.
 */
final class ErrorReporter {

	static int reportCount = 0;
	static byte[] data = ResourceLoader.loadBytes(-71);
	static int[] table;
	static Handler handler;
	static int index;
	static int[] offsets;
	private static final String[] strings = new String[] { 
		unscrambleString(toScrambledChars("")), 
		unscrambleString(toScrambledChars("")), 
		unscrambleString(toScrambledChars("")), 
		unscrambleString(toScrambledChars("")) 
	};

	static final void reportError(int level, int code, String message) {
		try {
			String fullMsg = message + Downloader.lastError + strings[1] + level + "";
			Console.output.write(Downloader.failCount, 120, fullMsg);
			++reportCount;

			if (code != 10140) {
				reportError(-97, 48, null);
			}

		} catch (RuntimeException e) {
			// On failure, only whether message was null is recorded, together with level and code,
			// and the original exception is wrapped and rethrown.
			String msgPart = message != null ? strings[2] : strings[3];
			throw ExceptionWrapper.wrap(
				e, 
				strings[0] + level + ',' + code + ',' + msgPart + ')'
			);
		}
	}
	
	private static char[] toScrambledChars(String s) {
		char[] chars = s.toCharArray();
		if (chars.length == 1) {
			chars[0] = (char) (chars[0] ^ 50);
		}
		return chars;
	}

	private static String unscrambleString(char[] arr) {
		// The key cycles with i % 5, so characters 0, 5, 10 and so on share one key value; XOR is
		// its own inverse.
		for (int i = 0, len = arr.length; len > i; ++i) {
			int k;
			switch (i % 5) {
			case 0:
				k = 65;
				break;
			case 1:
				k = 121;
				break;
			case 2:
				k = 118;
				break;
			case 3:
				k = 125;
				break;
			default:
				k = 50;
			}
			arr[i] ^= k;
		}
		return new String(arr).intern();
	}
}
