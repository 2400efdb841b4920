/*
 * Drives SoundMixer with BufferedChunk sources and checks the summed output. Volume scales each
 * sample, and sources of different lengths stop on their own. A disabled source adds nothing but
 * still advances, and pitch 512 together with skip reads every other sample.
 */
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class SoundMixerTest {

	/**
	 * The samples are placed after offset padding bytes, so reads must add the chunk's offset.
	 */
	static BufferedChunk chunk(int offset, int... samples) {
		byte[] data = new byte[offset + samples.length];
		for (int i = 0; i < samples.length; i++) {
			data[offset + i] = (byte) samples[i];
		}
		return new BufferedChunk(0, data, offset, samples.length);
	}

	@Test
	void mixesChunksOfDifferentLengthsAndVolumes() throws Exception {
		new DirectSoundSetup();
		SoundMixer mixer = new SoundMixer();
		mixer.enqueue(chunk(0, 10, 20, 30, 40), 256, 256);
		mixer.enqueue(chunk(1, 5, -6), 256, 2);
		int[] buffer = new int[10];
		mixer.render(buffer, 3, 6);
		// Index 3 is 10*256 + 5*2 = 2570 and index 4 is 20*256 - 6*2 = 5108. From index 7 on, both
		// chunks are used up, so indices 7 and 8 stay 0.
		assertArrayEquals(new int[] { 0, 0, 0, 2570, 5108, 7680, 10240, 0, 0, 0 }, buffer);
	}

	@Test
	void disabledChildAddsNothingButMovesOn() {
		SoundMixer mixer = new SoundMixer();
		mixer.enqueue(chunk(0, 1, 2, 3, 4), 256, 1);
		mixer.enqueue(chunk(0, 10, 20, 30, 40), 256, 1);
		PixelSource first = mixer.firstChild();
		first.enabled = false;
		int[] buffer = new int[4];
		mixer.render(buffer, 0, 2);
		first.enabled = true;
		mixer.render(buffer, 2, 2);
		// Indices 0 and 1 hold only the second chunk. Indices 2 and 3 add the first chunk's
		// samples 3 and 4, not 1 and 2, so the disabled chunk still advanced.
		assertArrayEquals(new int[] { 10, 20, 33, 44 }, buffer);
		assertSame(first, mixer.firstChild());
		// Finished sources stay in the list: the first remains first, and the second reports 0
		// samples left.
		assertEquals(0, mixer.nextChild().size());
	}

	@Test
	void doublePitchAndSkippedSamples() {
		SoundMixer mixer = new SoundMixer();
		mixer.enqueue(chunk(0, 1, 2, 3, 4, 5, 6, 7, 8), 512, 1);
		int[] buffer = new int[3];
		mixer.render(buffer, 0, 2);
		mixer.skip(1);
		mixer.render(buffer, 2, 1);
		// Pitch 512 reads samples 0 and 2 (values 1 and 3). skip(1) passes sample 4, and the next
		// read takes sample 6, value 7.
		assertArrayEquals(new int[] { 1, 3, 7 }, buffer);
	}
}
