/**
 * Item tables, plus intOffset, the shared read position of the integer-block readers.
 */
final class ItemTable {
	static int[] wallObjectFrontTextures;
	static int itemCount;
	static int intOffset;
}
