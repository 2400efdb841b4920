import java.io.IOException;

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

	static final void renderBlock(int[] pixels, int sizeLog2, int length, int[] colors, int x, int deltaX, int pal,
			int shade, int sx, int sy, int depthBias, int addr, int adrV, int u, int dv, int depth) {
		boolean flowFlag = client.flowFlag;

		try {
			++renderBlockCount;
			if (length <= 0)
				return;

			int sv = 0;
			int tw = 0;

			try {
				if (sizeLog2 <= 55) {
					unpackEntry(-84, (byte) -25, (byte[]) null, (byte[]) null, (String) null);
				}
			} catch (RuntimeException e) {
				throw e;
			}

			if (x != 0) {
				tw = sx / x << 1568970598;
				sv = depth / x << -1726599162;
			}
			depthBias <<= 2;
			
			if (sv < 0) {
				sv = 0;
			} else if (sv > 4032) {
				sv = 4032;
				if (flowFlag)
					sv = 0;
			}

			int remaining = length;

			outer: while (true) {
				int sample = 0;

				inner: while (sample < remaining) {
					u = sv;
					x += shade;
					adrV = tw;
					depth += dv;
					sx += deltaX;
					if (flowFlag) {
						return;
					}

					if (0 != x) {
						sv = depth / x << -2072676602;
						tw = sx / x << 189473638;
					}

					if (sv < 0) {
						sv = 0;
					} else if (sv > 4032) {
						sv = 4032;
						if (flowFlag)
							sv = 0;
					}

					int uStep = -adrV + tw >> -1914487068;
					int vStep = sv + -u >> 1728507524;
					u += sy & 0xc0000;
					int texOffset = sy >> -98946444;
					sy += depthBias;

					pass: {
						if (remaining < 16) {
							int p = 0;

							while (remaining > p) {
								sample = pixels[(u >> -2058990970) + (adrV & 0xfc0)] >>> texOffset;
								pal = sample;
								if (flowFlag) {
									continue inner;
								}
								if (sample != 0) {
									colors[addr] = pal;
								}
								addr++;
								adrV += uStep;
								u += vStep;

								// the shade is refreshed every fourth pixel
								if ((3 & p) == 3) {
									u = (0xfff & u) + (sy & 0xc0000);
									texOffset = sy >> 741134260;
									sy += depthBias;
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
						pal = pixels[(adrV & 0xfc0) + (u >> 1172606054)] >>> texOffset;
						if (0 != pal) {
							colors[addr] = pal;
						}
						u += vStep;
						addr++;
						adrV += uStep;

						pal = pixels[(u >> 1884007366) + (adrV & 0xfc0)] >>> texOffset;
						if (pal != 0) {
							colors[addr] = pal;
						}
						addr++;
						adrV += uStep;
						u += vStep;

						pal = pixels[(0xfc0 & adrV) + (u >> 547972454)] >>> texOffset;
						if (pal != 0) {
							colors[addr] = pal;
						}
						u += vStep;
						adrV += uStep;
						addr++;

						pal = pixels[(adrV & 0xfc0) + (u >> -158450618)] >>> texOffset;
						if (pal != 0) {
							colors[addr] = pal;
						}
						int next = u + vStep;
						addr++;
						adrV += uStep;
						texOffset = sy >> 873752724;
						u = (0xc0000 & sy) + (next & 0xfff);

						pal = pixels[(0xfc0 & adrV) + (u >> -1918042586)] >>> texOffset;
						if (0 != pal) {
							colors[addr] = pal;
						}
						sy += depthBias;
						u += vStep;
						addr++;
						adrV += uStep;

						pal = pixels[(u >> -102944186) + (adrV & 0xfc0)] >>> texOffset;
						if (pal != 0) {
							colors[addr] = pal;
						}
						u += vStep;
						addr++;
						adrV += uStep;

						pal = pixels[(0xfc0 & adrV) + (u >> 369839462)] >>> texOffset;
						if (pal != 0) {
							colors[addr] = pal;
						}
						adrV += uStep;
						u += vStep;
						addr++;

						pal = pixels[(u >> -2135466874) + (0xfc0 & adrV)] >>> texOffset;
						if (pal != 0) {
							colors[addr] = pal;
						}
						adrV += uStep;
						addr++;
						u = (u + vStep & 0xfff) + (0xc0000 & sy);
						texOffset = sy >> -2012364268;

						pal = pixels[(u >> 1423579398) + (adrV & 0xfc0)] >>> texOffset;
						if (pal != 0) {
							colors[addr] = pal;
						}
						sy += depthBias;
						u += vStep;
						addr++;
						adrV += uStep;

						pal = pixels[(u >> 1523480550) + (0xfc0 & adrV)] >>> texOffset;
						if (pal != 0) {
							colors[addr] = pal;
						}
						u += vStep;
						addr++;
						adrV += uStep;

						pal = pixels[(0xfc0 & adrV) + (u >> 1085306150)] >>> texOffset;
						if (pal != 0) {
							colors[addr] = pal;
						}
						adrV += uStep;
						u += vStep;
						addr++;

						pal = pixels[(0xfc0 & adrV) + (u >> -1744411802)] >>> texOffset;
						if (pal != 0) {
							colors[addr] = pal;
						}
						addr++;
						next = u + vStep;
						adrV += uStep;
						u = (sy & 0xc0000) + (0xfff & next);
						texOffset = sy >> 530317972;
						sy += depthBias;

						pal = pixels[(0xfc0 & adrV) + (u >> -1698371290)] >>> texOffset;
						if (0 != pal) {
							colors[addr] = pal;
						}
						addr++;
						u += vStep;
						adrV += uStep;

						pal = pixels[(u >> 1963797094) + (0xfc0 & adrV)] >>> texOffset;
						if (0 != pal) {
							colors[addr] = pal;
						}
						u += vStep;
						addr++;
						adrV += uStep;

						pal = pixels[(adrV & 0xfc0) + (u >> 1132429414)] >>> texOffset;
						if (pal != 0) {
							colors[addr] = pal;
						}
						u += vStep;
						adrV += uStep;
						addr++;

						pal = pixels[(u >> 1792056518) + (0xfc0 & adrV)] >>> texOffset;
						if (pal != 0) {
							colors[addr] = pal;
						}
						addr++;
					}

					remaining -= 16;
					if (flowFlag) {
						return;
					}
					continue outer;
				}

				return;
			}
		} catch (RuntimeException e) {
			String msg0 = strings[3] + (pixels != null ? strings[0] : strings[2]);
			msg0 = msg0 + ',' + sizeLog2 + ',' + length + ',';

			String s2 = colors != null ? strings[0] : strings[2];
			msg0 = msg0 + s2 + ',' + x + ',' + deltaX + ',' + pal + ',' + shade + ',' + sx + ',' + sy + ',' + depthBias + ','
				+ addr + ',' + adrV + ',' + u + ',' + dv + ',' + depth + ')';
			throw ExceptionWrapper.wrap(e, msg0);
		}
	}
	
	static final byte[] unpackEntry(int length, byte terminator, byte[] packed, byte[] dest, String name) {
		boolean flowFlag = client.flowFlag;
		
		try {
			++unpackCount;
			int cnt = (0xff & packed[0]) * 256 + (packed[1] & 0xff);
			int expectedHash = 0;
			
			name = name.toUpperCase();
			
			if (terminator != -68)
				cache = null;

			int index = 0;
			while (true) {
				if (name.length() > index) {
					char character = name.charAt(index);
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
				int hash = 16777216 * (packed[2 + 10 * i] & 255) + ((packed[3 + i * 10] & 255) * 65536)
						+ ((packed[10 * i + 5] & 255) + (255 & packed[4 + 10 * i]) * 256);
				int decompressedLen = 65536 * (packed[i * 10 + 6] & 255) + 256 * (packed[10 * i + 7] & 255) + (packed[i * 10 + 8] & 255);
				int compressedLen = 256 * (packed[10 * i + 10] & 255) + 65536 * (packed[9 + 10 * i] & 255) + (packed[11 + 10 * i] & 255);

				if (hash == expectedHash) {
					if (null == dest) {
						dest = new byte[length + decompressedLen];
					}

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
