/**
 * Byte-array slice (offset, length) with a kind tag and done flag, kept as a timed list node.
 */
final class BufferedChunk extends TimedNode {


	boolean done;
	byte[] data;
	int kind;
	int length;
	int offset;

	BufferedChunk(int kind, byte[] data, int offset, int length) {
		this.kind = kind;
		this.data = data;
		this.offset = offset;
		this.length = length;
	}
}
