/**
 * Reads IntegerData.data at ItemTable.intOffset as 0 to 255, then advances the offset by one.
 */
final class ByteReader {
	static String[] textureSubtypeNames;
	static int[] objectElevations;

	static final int readUnsignedByte(int check) {
		return IntegerData.data[ItemTable.intOffset++] & 0xff;
	}
}
