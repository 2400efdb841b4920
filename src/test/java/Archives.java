/*
 * Builds test input in the layout the client reads, with every number big-endian. payload
 * compresses a whole block at once, while archive compresses each entry on its own and writes all
 * records before any entry bodies. Both use bzip2 and put3.
 */
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Arrays;

import org.apache.commons.compress.compressors.bzip2.BZip2CompressorOutputStream;

/** Builds archives in the layout that the client reads, for the tests. */
final class Archives {

	/** bzip2 with 100k blocks, without the 4-byte stream header. */
	static byte[] bzip2(byte[] data) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try (BZip2CompressorOutputStream bz = new BZip2CompressorOutputStream(out, 1)) {
			bz.write(data);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		// Closing the stream in try-with-resources flushes the final block before the bytes are
		// taken.
		byte[] stream = out.toByteArray();
		// The 4 skipped bytes are bzip2's "BZh" magic and the block-size digit.
		return Arrays.copyOfRange(stream, 4, stream.length);
	}

	/**
	 * Writes the low 24 bits big-endian, because write keeps only each int's low byte: 1000 gives
	 * 0, 3, 232, and values of 2^24 or more lose their top bits.
	 */
	static void put3(ByteArrayOutputStream out, int value) {
		out.write(value >> 16);
		out.write(value >> 8);
		out.write(value);
	}

	/** The 6-byte header (unpacked size, packed size), then the data, stored or compressed. */
	static byte[] payload(byte[] data, boolean compress) {
		byte[] packed = compress ? bzip2(data) : data;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		put3(out, data.length);
		put3(out, packed.length);
		out.writeBytes(packed);
		return out.toByteArray();
	}

	/** An entry count, a 10-byte record for each entry, then the entries' data. */
	static byte[] archive(String[] names, byte[][] entries, boolean compress) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		// Two big-endian bytes, so a count above 65535 would wrap.
		out.write(names.length >> 8);
		out.write(names.length);
		for (int i = 0; i < names.length; i++) {
			byte[] stored = compress ? bzip2(entries[i]) : entries[i];
			int hash = 0;
			// Each upper-cased char adds its code minus 32 after multiplying by 61, and int
			// overflow is allowed; "A" gives 33, "AB" gives 61*33+34 = 2047.
			for (char c : names[i].toUpperCase().toCharArray()) {
				hash = 61 * hash + c - 32;
			}
			// The top byte of the hash goes here, and put3 writes the low three, giving 4 bytes in
			// all.
			out.write(hash >> 24);
			put3(out, hash);
			put3(out, entries[i].length);
			// Unpacked size first, then stored size; the two are equal when the entry is not
			// compressed.
			put3(out, stored.length);
			body.writeBytes(stored);
		}
		// Bodies follow every record, in record order, so an entry's offset is the header length
		// plus the stored sizes before it.
		out.writeBytes(body.toByteArray());
		return out.toByteArray();
	}
}
