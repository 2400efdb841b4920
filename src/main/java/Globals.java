/**
 * One shared static int array, null until assigned elsewhere.
 */
final class Globals {
	static int[] blockData;
}
