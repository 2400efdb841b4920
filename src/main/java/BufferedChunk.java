final class BufferedChunk extends TimedNode {


	boolean done;
	byte[] data;
	int kind;
	int length;
	int offset;

	BufferedChunk(int ikind, byte[] ndata, int noffset, int nlength) {
		this.kind = ikind;
		this.data = ndata;
		this.offset = noffset;
		this.length = nlength;
	}
}
