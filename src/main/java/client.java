/**
 * Two shared static booleans, both false at start.
 */
final class client {
	static boolean flowFlag = false;
	static boolean controlFlag = false;
}
