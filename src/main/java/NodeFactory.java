/**
 * Plays one BufferedChunk as a childless mixer source. Position counts samples in 1/256 steps, so
 * pitch 256 reads one signed sample per output slot and pitch 512 reads every other one. mix adds
 * sample times volume into the buffer and stops at the chunk's end. skip advances the position
 * without writing anything, and size gives the samples still ahead, never below zero.
 */
final class NodeFactory extends PixelSource {
	private final BufferedChunk chunk;
	private final int pitch;
	private final int volume;
	private int position;

	private NodeFactory(BufferedChunk chunk, int pitch, int volume) {
		this.chunk = chunk;
		this.pitch = pitch;
		this.volume = volume;
	}

	static final PixelSource create(BufferedChunk chunk, int pitch, int volume) {
		return new NodeFactory(chunk, pitch, volume);
	}

	@Override
	final void mix(int[] buffer, int offset, int length) {
		for (int end = offset + length; offset < end; offset++) {
			int sample = position >> 8;
			if (sample >= chunk.length) {
				return;
			}
			buffer[offset] += chunk.data[chunk.offset + sample] * volume;
			position += pitch;
		}
	}

	@Override
	final void skip(int length) {
		position += pitch * length;
	}

	@Override
	final PixelSource firstChild() {
		return null;
	}

	@Override
	final PixelSource nextChild() {
		return null;
	}

	@Override
	final int size() {
		return Math.max(0, chunk.length - (position >> 8));
	}
}
