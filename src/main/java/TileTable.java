/**
 * Wall object names and tile decorations, which definition loading fills.
 */
final class TileTable {
	static String[] wallObjectNames;
	static int[] tileDecorations;
}
