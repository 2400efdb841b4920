/*
 * Checks that Downloader.downloadBytes returns a whole file URL's bytes, prints progress when the
 * flag is true and throws IOException for a missing file. It also checks that the year helpers
 * give the calendar year of a given time and of now.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DownloaderTest {

	@Test
	void downloadsWithProgressAndFailsOnMissingFile(@TempDir Path dir) throws IOException {
		Path file = dir.resolve("archive.jag");
		byte[] data = ArchiveTest.sample(2_000_001, 6);
		Files.write(file, data);
		PrintStream original = System.out;
		ByteArrayOutputStream captured = new ByteArrayOutputStream();
		System.setOut(new PrintStream(captured, true));
		try {
			assertArrayEquals(data, Downloader.downloadBytes(file.toUri().toURL(), true, (byte) 48));
		} finally {
			System.setOut(original);
		}
		// Exactly two progress lines, 0 and 100, are expected; dropping \r keeps the check the
		// same on any line separator.
		assertEquals("0\n100\n", captured.toString().replace("\r", ""));
		assertThrows(IOException.class,
				() -> Downloader.downloadBytes(dir.resolve("missing.jag").toUri().toURL(), false, (byte) 48));
	}

	@Test
	void yearOfATime() {
		// Noon in the middle of a year, so a time-zone shift cannot move it into another year.
		long midYear = new GregorianCalendar(2021, Calendar.JULY, 1, 12, 0).getTimeInMillis();
		assertEquals(2021, Downloader.pollStatus(midYear, 2000000));
		// Compared with a fresh Calendar, so this can only fail if the year turns between the two
		// calls.
		assertEquals(Calendar.getInstance().get(Calendar.YEAR), TaggedException.nextSeed((byte) -37));
		assertEquals(-94, TaggedException.nextSeed((byte) -36));
	}
}
