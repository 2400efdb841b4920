/**
 * Reads an unsigned big-endian short at ItemTable.intOffset, then advances the offset by two.
 */
final class ShortReader {
	static int textureCount;

	static final int readUnsignedShort(byte check) {
		int value = Bytes.readShort(0, IntegerData.data, ItemTable.intOffset);
		ItemTable.intOffset += 2;
		return value;
	}
}
