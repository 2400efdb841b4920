/*
 * Holds a textured span rasterizer and a lookup that pulls a named entry out of a packed archive
 * buffer. renderBlock walks one scanline, dividing numerators by a divisor only at the ends of
 * each 16-pixel span to get perspective-correct texture coordinates, and interpolates linearly in
 * between while writing shaded texels into a pixel array. unpackEntry hashes an upper-cased name,
 * scans a table of 10-byte records for that hash, and either bzip2-decodes the entry or copies it
 * raw. Both methods count their calls in static counters and rethrow any runtime exception wrapped
 * with a description of their arguments.
 */
import java.io.IOException;

/**
 * An IOException subtype that carries only a message; its static members serve the rendering and
 * unpacking routines below.
 */
final class RenderException extends IOException {

	static int[] cache;
	static int seed = 114;
	static int unpackCount = 0;
	static int state = 0;
	static int renderBlockCount = 0;
	static ResourceLoader resources;
	static String[] labels;
	static int limit;
	private static final String[] strings = new String[] { 
		unscrambleString(toScrambledChars("")), 
		unscrambleString(toScrambledChars("")), 
		unscrambleString(toScrambledChars("")), 
		unscrambleString(toScrambledChars("")) 
	};

	static {
		resources = new ResourceLoader(unscrambleString(toScrambledChars("")), unscrambleString(toScrambledChars("")), unscrambleString(toScrambledChars("")), 3);
	}

	RenderException(String message) {
		super(message);
	}

	/**
	 * Draws length pixels from dest[destOffset] onward using a texture 64 entries wide. u and v
	 * are each a numerator divided by divisor, and all three advance by their step once per span.
	 * The parameters texel, v, u and shade also serve as working variables.
	 */
	static final void renderBlock(int[] texture, int sizeLog2, int length, int[] dest, int divisor, int vNumeratorStep, int texel,
			int divisorStep, int vNumerator, int shade, int shadeStep, int destOffset, int v, int u, int uNumeratorStep, int uNumerator) {
		boolean flowFlag = client.flowFlag;

		try {
			++renderBlockCount;
			// A zero or negative length draws nothing.
			if (length <= 0)
				return;

			int nextU = 0;
			int nextV = 0;

			if (sizeLog2 <= 55) {
				unpackEntry(-84, (byte) -25, null, null, null);
			}

			if (divisor != 0) {
				// Java keeps only the low five bits of an int shift distance, so every odd shift
				// in this method is really a shift by 6 for coordinates, by 4 for per-pixel steps,
				// or by 20 for the shade shift.
				nextV = vNumerator / divisor << 1568970598;
				nextU = uNumerator / divisor << -1726599162;
			}
			// shade advances once per four pixels, so its per-pixel step is multiplied by 4 here.
			shadeStep <<= 2;
			
			// The clamp keeps u between 0 and 4032, which is 63 << 6, so u >> 6 is a column from 0
			// to 63; v is not clamped but is masked with 0xfc0 at every lookup, which wraps it to
			// a row offset from 0 to 63 times 64.
			if (nextU < 0) {
				nextU = 0;
			} else if (nextU > 4032) {
				nextU = 4032;
				if (flowFlag)
					nextU = 0;
			}

			int remaining = length;

			// Each outer pass draws one span of up to 16 pixels and then lowers remaining by 16;
			// sample is reset to 0, so the inner test only checks that pixels remain. For length
			// 37 the spans are 16, 16 and 5, after which remaining is -11 and the method returns.
			outer: while (true) {
				int sample = 0;

				inner: while (sample < remaining) {
					// The previous span's end coordinates become this span's start, and the
					// numerators and divisor advance one span so that the division below yields
					// this span's end.
					u = nextU;
					divisor += divisorStep;
					v = nextV;
					uNumerator += uNumeratorStep;
					vNumerator += vNumeratorStep;
					if (flowFlag) {
						return;
					}

					if (0 != divisor) {
						nextU = uNumerator / divisor << -2072676602;
						nextV = vNumerator / divisor << 189473638;
					}

					if (nextU < 0) {
						nextU = 0;
					} else if (nextU > 4032) {
						nextU = 4032;
						if (flowFlag)
							nextU = 0;
					}

					// Each per-pixel step is the span's change shifted right by 4, that is divided
					// by 16; a short final span uses the same step and so covers only part of that
					// change.
					int vStep = -v + nextV >> -1914487068;
					int uStep = nextU + -u >> 1728507524;
					// Bits 18 and 19 of shade add a multiple of 4096 to the index once u is
					// shifted right by 6, picking one of four 4096-entry blocks of texture, while
					// shade >> 20 is how far each texel is shifted right.
					u += shade & 0xc0000;
					int shadeShift = shade >> -98946444;
					shade += shadeStep;

					pass: {
						// With fewer than 16 pixels left, they are drawn one at a time instead of
						// in the unrolled run.
						if (remaining < 16) {
							int p = 0;

							while (remaining > p) {
								sample = texture[(u >> -2058990970) + (v & 0xfc0)] >>> shadeShift;
								texel = sample;
								if (flowFlag) {
									continue inner;
								}
								// A texel that is zero after the shift is not written, so the
								// existing dest pixel stays.
								if (sample != 0) {
									dest[destOffset] = texel;
								}
								destOffset++;
								v += vStep;
								u += uStep;

								// the shade is refreshed every fourth pixel
								if ((3 & p) == 3) {
									// Masking u to 0xfff drops the old block bits before the
									// current shade bits are added, so block bits never pile up.
									u = (0xfff & u) + (shade & 0xc0000);
									shadeShift = shade >> 741134260;
									shade += shadeStep;
								}

								p++;
								if (flowFlag) {
									break;
								}
							}

							if (!flowFlag) {
								break pass;
							}
						}

						// full run of 16 pixels, shade refreshed every fourth pixel
						texel = texture[(v & 0xfc0) + (u >> 1172606054)] >>> shadeShift;
						if (0 != texel) {
							dest[destOffset] = texel;
						}
						u += uStep;
						destOffset++;
						v += vStep;

						texel = texture[(u >> 1884007366) + (v & 0xfc0)] >>> shadeShift;
						if (texel != 0) {
							dest[destOffset] = texel;
						}
						destOffset++;
						v += vStep;
						u += uStep;

						texel = texture[(0xfc0 & v) + (u >> 547972454)] >>> shadeShift;
						if (texel != 0) {
							dest[destOffset] = texel;
						}
						u += uStep;
						v += vStep;
						destOffset++;

						texel = texture[(v & 0xfc0) + (u >> -158450618)] >>> shadeShift;
						if (texel != 0) {
							dest[destOffset] = texel;
						}
						// After the fourth, eighth and twelfth pixels, u keeps its low 12 bits
						// plus fresh block bits and the shift is recomputed, matching the (3 & p)
						// == 3 check of the short loop.
						int next = u + uStep;
						destOffset++;
						v += vStep;
						shadeShift = shade >> 873752724;
						u = (0xc0000 & shade) + (next & 0xfff);

						texel = texture[(0xfc0 & v) + (u >> -1918042586)] >>> shadeShift;
						if (0 != texel) {
							dest[destOffset] = texel;
						}
						shade += shadeStep;
						u += uStep;
						destOffset++;
						v += vStep;

						texel = texture[(u >> -102944186) + (v & 0xfc0)] >>> shadeShift;
						if (texel != 0) {
							dest[destOffset] = texel;
						}
						u += uStep;
						destOffset++;
						v += vStep;

						texel = texture[(0xfc0 & v) + (u >> 369839462)] >>> shadeShift;
						if (texel != 0) {
							dest[destOffset] = texel;
						}
						v += vStep;
						u += uStep;
						destOffset++;

						texel = texture[(u >> -2135466874) + (0xfc0 & v)] >>> shadeShift;
						if (texel != 0) {
							dest[destOffset] = texel;
						}
						v += vStep;
						destOffset++;
						u = (u + uStep & 0xfff) + (0xc0000 & shade);
						shadeShift = shade >> -2012364268;

						texel = texture[(u >> 1423579398) + (v & 0xfc0)] >>> shadeShift;
						if (texel != 0) {
							dest[destOffset] = texel;
						}
						shade += shadeStep;
						u += uStep;
						destOffset++;
						v += vStep;

						texel = texture[(u >> 1523480550) + (0xfc0 & v)] >>> shadeShift;
						if (texel != 0) {
							dest[destOffset] = texel;
						}
						u += uStep;
						destOffset++;
						v += vStep;

						texel = texture[(0xfc0 & v) + (u >> 1085306150)] >>> shadeShift;
						if (texel != 0) {
							dest[destOffset] = texel;
						}
						v += vStep;
						u += uStep;
						destOffset++;

						texel = texture[(0xfc0 & v) + (u >> -1744411802)] >>> shadeShift;
						if (texel != 0) {
							dest[destOffset] = texel;
						}
						destOffset++;
						next = u + uStep;
						v += vStep;
						u = (shade & 0xc0000) + (0xfff & next);
						shadeShift = shade >> 530317972;
						shade += shadeStep;

						texel = texture[(0xfc0 & v) + (u >> -1698371290)] >>> shadeShift;
						if (0 != texel) {
							dest[destOffset] = texel;
						}
						destOffset++;
						u += uStep;
						v += vStep;

						texel = texture[(u >> 1963797094) + (0xfc0 & v)] >>> shadeShift;
						if (0 != texel) {
							dest[destOffset] = texel;
						}
						u += uStep;
						destOffset++;
						v += vStep;

						texel = texture[(v & 0xfc0) + (u >> 1132429414)] >>> shadeShift;
						if (texel != 0) {
							dest[destOffset] = texel;
						}
						u += uStep;
						v += vStep;
						destOffset++;

						texel = texture[(u >> 1792056518) + (0xfc0 & v)] >>> shadeShift;
						if (texel != 0) {
							dest[destOffset] = texel;
						}
						destOffset++;
					}

					// Both the full run and the short tail end here; after a tail, remaining is
					// zero or negative, so the next outer pass returns.
					remaining -= 16;
					if (flowFlag) {
						return;
					}
					continue outer;
				}

				return;
			}
		} catch (RuntimeException e) {
			// The wrapper records each numeric argument's current value, which for the reused
			// parameters is their value at the moment of failure, and only whether texture and
			// dest were null.
			String msg0 = strings[3] + (texture != null ? strings[0] : strings[2]);
			msg0 = msg0 + ',' + sizeLog2 + ',' + length + ',';

			String s2 = dest != null ? strings[0] : strings[2];
			msg0 = msg0 + s2 + ',' + divisor + ',' + vNumeratorStep + ',' + texel + ',' + divisorStep + ',' + vNumerator + ',' + shade + ',' + shadeStep + ','
				+ destOffset + ',' + v + ',' + u + ',' + uNumeratorStep + ',' + uNumerator + ')';
			throw ExceptionWrapper.wrap(e, msg0);
		}
	}
	
	/**
	 * Returns the bytes of the entry whose hash matches name, written from index 0 into dest if
	 * one is given, or otherwise into a new array with length extra bytes after the data; returns
	 * null when no record matches.
	 */
	static final byte[] unpackEntry(int length, byte terminator, byte[] packed, byte[] dest, String name) {
		boolean flowFlag = client.flowFlag;
		
		try {
			++unpackCount;
			// The buffer opens with a big-endian 16-bit record count.
			int cnt = (0xff & packed[0]) * 256 + (packed[1] & 0xff);
			int expectedHash = 0;
			
			name = name.toUpperCase();
			
			// Any terminator other than -68 sets the shared cache to null.
			if (terminator != -68)
				cache = null;

			int index = 0;
			while (true) {
				if (name.length() > index) {
					char character = name.charAt(index);
					// Each character multiplies the running hash by 61 and adds its code minus 32,
					// in int arithmetic that wraps on overflow; "AB" gives 33 * 61 + 34 = 2047.
					expectedHash = 61 * expectedHash + character - 32;
					++index;
					if (flowFlag) {
						break;
					}
					continue;
				}
				// entry data follows the header and the 10-byte index records
				index = cnt * 10 + 2;
				break;
			}

			for (int i = 0; cnt > i; ++i) {
				// Each 10-byte record holds a big-endian 4-byte hash, then a 3-byte decompressed
				// length and a 3-byte compressed length.
				int hash = 16777216 * (packed[2 + 10 * i] & 255) + ((packed[3 + i * 10] & 255) * 65536)
						+ ((packed[10 * i + 5] & 255) + (255 & packed[4 + 10 * i]) * 256);
				int decompressedLen = 65536 * (packed[i * 10 + 6] & 255) + 256 * (packed[10 * i + 7] & 255) + (packed[i * 10 + 8] & 255);
				int compressedLen = 256 * (packed[10 * i + 10] & 255) + 65536 * (packed[9 + 10 * i] & 255) + (packed[11 + 10 * i] & 255);

				if (hash == expectedHash) {
					if (null == dest) {
						dest = new byte[length + decompressedLen];
					}

					// Differing lengths mean the stored bytes are bzip2 data, decoded starting at
					// offset index; equal lengths mean the bytes are stored raw and are copied
					// below.
					if (compressedLen != decompressedLen) {
						Bzip2Decoder.decompress(dest, decompressedLen, packed, compressedLen, index);
						if (!flowFlag)
							return dest;
					}

					for (int j = 0; decompressedLen > j; ++j) {
						if (flowFlag) {
							return dest;
						}
						dest[j] = packed[j + index];
						if (flowFlag)
							break;
					}

					return dest;
				}

				// Entry data follows record order, so skipping a non-matching entry advances index
				// by its compressed size.
				index += compressedLen;
				
				if (flowFlag) {
					break;
				}
			}

			return null;

		} catch (RuntimeException e) {
			String msg = strings[1];
			msg = msg + length + ',' + terminator + ',';
			msg += packed != null ? strings[0] : strings[2];
			msg += ',';
			msg += dest != null ? strings[0] : strings[2];
			msg += ',';
			msg += name != null ? strings[0] : strings[2];
			msg += ')';
			throw ExceptionWrapper.wrap(e, msg);
		}
	}
	
	/**
	 * A single-character input gets one extra XOR with 89 before the five-key pass in
	 * unscrambleString; longer strings pass through unchanged.
	 */
	private static char[] toScrambledChars(String s) {
		char[] chars = s.toCharArray();
		if (chars.length == 1) {
			chars[0] = (char) (chars[0] ^ 89);
		}
		return chars;
	}

	private static String unscrambleString(char[] arr) {
		for (int i = 0, len = arr.length; len > i; ++i) {
			int k;
			switch (i % 5) {
				case 0:
					k = 103;
					break;
				case 1:
					k = 47;
					break;
				case 2:
					k = 107;
					break;
				case 3:
					k = 70;
					break;
				default:
					k = 89;
			}
			arr[i] ^= k;
		}
		return new String(arr).intern();
	}
}
