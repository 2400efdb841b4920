/*
 * Reads one zero-terminated ISO-8859-1 string from ConfigText.stringData at
 * StringCursor.stringOffset and leaves the cursor just past the terminator. For example, the bytes
 * 'a', 'b', 0 give "ab" and move the offset on by 3.
 */
import java.nio.charset.StandardCharsets;

final class TextReader {

	static final String readString(int check) {
		int start = StringCursor.stringOffset;
		int end = start;
		while (ConfigText.stringData[end] != 0) {
			end++;
		}
		StringCursor.stringOffset = end + 1;
		return new String(ConfigText.stringData, start, end - start, StandardCharsets.ISO_8859_1);
	}
}
