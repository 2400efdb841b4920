/**
 * Shared object tables and projectileCount, which definition loading sets.
 */
final class ObjectTable {
	static int[] objectWidths;
	static String[] objectSecondaryCommands;
	static int projectileCount;
}
