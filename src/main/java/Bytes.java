/**
 * Reads two bytes at offset as a big-endian unsigned value from 0 to 65535.
 */
final class Bytes {

	static final int readShort(int check, byte[] data, int offset) {
		return (data[offset] & 0xff) << 8 | data[offset + 1] & 0xff;
	}
}
