/**
 * Shared static int arrays, null until assigned; definition loading fills tileTypes.
 */
final class AdjacencyTable {
	static int[] animationSecondaryFlags;
	static int[] wallObjectAdjacent;
	static int[] tileTypes;
}
