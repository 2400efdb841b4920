/**
 * Read position in ConfigText.stringData, which TextReader moves past each terminator.
 */
final class StringCursor {
	static int stringOffset;
}
