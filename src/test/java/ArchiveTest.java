/*
 * Checks the archive readers against archives that Archives builds. Payloads come back byte for
 * byte whether stored or bzip2-packed. Entries are found by name regardless of case and are
 * located by offset. Error reports reach standard output, and a cut-short payload fails with a
 * TaggedException that keeps its first cause.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Random;

import org.junit.jupiter.api.Test;

class ArchiveTest {

	/**
	 * Seeded, so every run gets the same bytes; about one byte in three is zero (4 of the 12
	 * choices), so the data compresses well.
	 */
	static byte[] sample(int length, int seed) {
		byte[] data = new byte[length];
		Random random = new Random(seed);
		for (int i = 0; i < length; i++) {
			data[i] = (byte) "abcdefgh\0\0\0\0".charAt(random.nextInt(12));
		}
		return data;
	}

	@Test
	void storedAndCompressedPayloadsUnpack() {
		byte[] small = sample(300, 1);
		// 250,000 bytes is more than one 100k bzip2 block, so decompression has to handle several
		// blocks.
		byte[] large = sample(250_000, 2);
		assertArrayEquals(small, Resource.unpackPayload(false, Archives.payload(small, false), (byte) 127));
		assertArrayEquals(large, Resource.unpackPayload(false, Archives.payload(large, true), (byte) 127));
	}

	@Test
	void entriesComeBackByNameAndOffset() {
		byte[] first = sample(1000, 3);
		byte[] second = sample(40, 4);
		String[] names = { "models.dat", "Sounds.jag" };
		for (boolean compress : new boolean[] { false, true }) {
			byte[] archive = Archives.archive(names, new byte[][] { first, second }, compress);
			// Both spellings must reach the same hash, since Archives hashes names in upper case;
			// this is why "MODELS.DAT" finds "models.dat".
			assertArrayEquals(first, RenderException.unpackEntry(0, (byte) -68, archive, null, "MODELS.DAT"));
			assertArrayEquals(second, RenderException.unpackEntry(0, (byte) -68, archive, null, "sounds.jag"));
			assertNull(RenderException.unpackEntry(0, (byte) -68, archive, null, "none.dat"));
		}
		byte[] stored = Archives.archive(names, new byte[][] { first, second }, false);
		// Offsets are checked only on a stored archive, where the entry's bytes sit as they are.
		// sounds.jag follows the 2-byte count, two 10-byte records and the first entry's 1000
		// bytes, so it starts at 1022.
		int offset = TaggedException.findEntryOffset("sounds.jag", stored, false);
		assertArrayEquals(second, Arrays.copyOfRange(stored, offset, offset + second.length));
		// An unknown name gives offset 0 rather than an error.
		assertEquals(0, TaggedException.findEntryOffset("none.dat", stored, false));
	}

	@Test
	void reportLineReachesStandardOutput() {
		PrintStream original = System.out;
		ByteArrayOutputStream captured = new ByteArrayOutputStream();
		System.setOut(new PrintStream(captured, true));
		try {
			// Only the start and the final 42 of the printed line are checked below, not what lies
			// between them.
			ErrorReporter.reportError(42, 10140, "loading");
		} finally {
			System.setOut(original);
		}
		assertTrue(captured.toString().startsWith("loading"), captured.toString());
		assertTrue(captured.toString().trim().endsWith("42"), captured.toString());
	}

	@Test
	void truncatedArchiveKeepsOriginalCause() {
		byte[] archive = Archives.payload(sample(5000, 5), true);
		// 40 bytes keep the 6-byte header but cut the compressed stream, so the reader runs past
		// the array end; the wrapped cause must still be that ArrayIndexOutOfBoundsException.
		TaggedException e = assertThrows(TaggedException.class,
				() -> Resource.unpackPayload(false, Arrays.copyOf(archive, 40), (byte) 127));
		assertInstanceOf(ArrayIndexOutOfBoundsException.class, e.cause);
	}
}
