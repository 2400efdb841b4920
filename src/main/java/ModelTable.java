/**
 * Shared tables and a count; definition loading fills itemCommands and roofHeights.
 */
final class ModelTable {
	static String[] itemCommands;
	static int[] npcWidths;
	static int[][] npcSprites;
	static String[] objectNames;
	static int[] roofHeights;
	static int animationCount;
}
