/**
 * Shared object and wall tables plus a count, unset until assigned.
 */
final class WallTable {
	static int[] objectModelIds;
	static String[] wallObjectCommands;
	static int wallObjectCount;
}
