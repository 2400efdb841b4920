/**
 * Holds the bytes a Connection read and returns that same array, not a copy.
 */
final class Response {
	private final byte[] bytes;

	Response(byte[] bytes) {
		this.bytes = bytes;
	}

	final byte[] getBytes(byte check) {
		return bytes;
	}
}
