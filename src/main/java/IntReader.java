/**
 * Reads a big-endian int from IntegerData.data at ItemTable.intOffset and advances the offset by
 * four; the bytes 0,0,3,-24 give 1000.
 */
final class IntReader {
	static int[] npcHeights;

	static final int readInt(byte check) {
		int value = Bytes.readShort(0, IntegerData.data, ItemTable.intOffset) << 16
				| Bytes.readShort(0, IntegerData.data, ItemTable.intOffset + 2);
		ItemTable.intOffset += 4;
		return value;
	}
}
