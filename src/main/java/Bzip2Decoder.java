/**
 * Decompresses a bzip2-format stream from a byte array into a caller's buffer. decompress locks
 * the one shared Bzip2State, resets its bit reader and runs decodeStream. For each block,
 * decodeStream reads the header, symbol map, selectors and code lengths, builds Huffman tables
 * with buildHuffman, and undoes the Huffman, move-to-front and zero-run stages into
 * Globals.blockData. It then links those bytes for the inverse Burrows-Wheeler transform.
 * decodeBlock follows the links and expands byte runs until the block or the output space ends.
 */
final class Bzip2Decoder {


  /**
   * Emits the linked block into outBuf, resuming from s: ch with outLength copies still owed,
   * repeat holding the byte already fetched, and tPos the next link. It stops when space reaches
   * zero or the block is spent, and writes every local back into s.
   */
  private static final void decodeBlock(Bzip2State s) {
    byte ch = s.outChar;
    int outLength = s.outLength;
    int nblockUsed = s.nblockUsed;
    int repeat = s.nextChar;
    int[] tt = Globals.blockData;
    int tPos = s.tPos;
    byte[] out = s.outBuf;
    int outPos = s.outPos;
    int space = s.outRemain;
    int startSpace = space;

    // decodeStream's first fetch already counted one, so nblockUsed reaches nblock + 1 only after
    // the last real byte has moved from repeat into ch and been handled.
    int blockEnd = s.nblock + 1;

    output:
    while (true) {
      if (outLength > 0) {
        while (true) {
          if (space == 0) {
            break output;
          }
          if (outLength == 1) {
            if (space == 0) {
              outLength = 1;
              break output;
            }
            out[outPos] = ch;
            ++outPos;
            --space;
            break;
          }
          out[outPos] = ch;
          --outLength;
          ++outPos;
          --space;
        }
      }

      while (true) {
        if (nblockUsed == blockEnd) {
          outLength = 0;
          break;
        }
        ch = (byte)repeat;
        int n = tt[tPos];
        byte cc = (byte)n;
        tPos = n >> 8;
        ++nblockUsed;
        if (cc != repeat) {
          repeat = cc;
          if (space == 0) {
            outLength = 1;
            break;
          }
          out[outPos] = ch;
          ++outPos;
          --space;
        } else {
          // Two equal bytes have been seen, so up to two more are read. A change or the block's
          // end leaves outLength at 2 or 3 for the flush at the top. A fourth equal byte makes the
          // next byte a count, so A A A A then 3 gives outLength 7, and the byte after the count
          // goes into repeat.
          if (nblockUsed != blockEnd) {
            outLength = 2;
            int n2 = tt[tPos];
            byte cc2 = (byte)n2;
            tPos = n2 >> 8;
            if (++nblockUsed == blockEnd) {
              continue output;
            }
            if (cc2 != repeat) {
              repeat = cc2;
              continue output;
            }
            outLength = 3;
            int n3 = tt[tPos];
            byte cc3 = (byte)n3;
            tPos = n3 >> 8;
            if (++nblockUsed == blockEnd) {
              continue output;
            }
            if (cc3 != repeat) {
              repeat = cc3;
              continue output;
            }
            int n4 = tt[tPos];
            byte cc4 = (byte)n4;
            int nextPos = n4 >> 8;
            ++nblockUsed;
            outLength = (cc4 & 0xff) + 4;
            int n5 = tt[nextPos];
            repeat = (byte)n5;
            tPos = n5 >> 8;
            ++nblockUsed;
            continue output;
          }
          if (space == 0) {
            outLength = 1;
            break;
          }
          out[outPos] = ch;
          ++outPos;
          --space;
        }
      }
      break;
    }

        s.totalOut += startSpace - space;

        s.outChar = ch;
        s.outLength = outLength;
        s.nblockUsed = nblockUsed;
        s.nextChar = repeat;
        Globals.blockData = tt;
        s.tPos = tPos;
        s.outBuf = out;
        s.outPos = outPos;
        s.outRemain = space;
  }

  private static final byte readByte(Bzip2State s) {
    return (byte)readBits(8, s);
  }

  private static final byte readBit(Bzip2State s) {
    return (byte)readBits(1, s);
  }

  /**
   * Reads req bits most significant first, loading whole bytes from inBuf into bsBuff while fewer
   * than req are live. For example, with 3 bits live and req 8, one byte is loaded, bits 10..3 are
   * returned and 3 stay live. req + 7 must fit in 32 bits.
   */
  private static final int readBits(int req, Bzip2State s) {
    while(s.bsLive < req) {
      s.bsBuff = s.bsBuff << 8 | s.inBuf[s.inPos] & 255;
      s.bsLive += 8;
      ++s.inPos;
      ++s.totalIn;
    }

    int v = s.bsBuff >> s.bsLive - req & (1 << req) - 1;
    s.bsLive -= req;
    return v;
  }

  /**
   * Builds canonical decode tables for one group: perm lists symbols by code length then value,
   * limit[len] is the largest code of each length, and code - base[len] indexes perm. For lengths
   * A=1, B=2, C=2 this gives perm A,B,C, limit[1]=0, limit[2]=3 and base[2]=1, so code 0 is A, 2
   * is B and 3 is C.
   */
  private static final void buildHuffman(int[] limit, int[] base, int[] perm, byte[] codeLens, int minLen, int maxLen, int alphaSize) {
    int pp = 0;

    int i;
    int j;
    for(i = minLen; i <= maxLen; ++i) {
      for(j = 0; j < alphaSize; ++j) {
        if(codeLens[j] == i) {
          perm[pp] = j;
          ++pp;
        }
      }
    }

    for(i = 0; i < 23; ++i) {
      base[i] = 0;
    }

    // base[len + 1] tallies the lengths, so a code length above 21 runs past these 23-entry
    // tables.
    for(i = 0; i < alphaSize; ++i) {
      ++base[codeLens[i] + 1];
    }

    for(i = 1; i < 23; ++i) {
      base[i] += base[i - 1];
    }

    for(i = 0; i < 23; ++i) {
      limit[i] = 0;
    }

    j = 0;

    for(i = minLen; i <= maxLen; ++i) {
      int x = j + (base[i + 1] - base[i]);
      limit[i] = x - 1;
      j = x << 1;
    }

    // base[i] becomes the first code of length i minus the number of symbols shorter than i, so
    // code - base[len] indexes perm; base[minLen] keeps 0.
    for(i = minLen + 1; i <= maxLen; ++i) {
      base[i] = (limit[i - 1] + 1 << 1) - base[i];
    }
  }

  private static final void decodeStream(Bzip2State s) {
    int symbol = 0;
    int minLen = 0;
    int[] limit = null;
    int[] base = null;
    int[] perm = null;
    // Fixed at 1, so blockData is created once with 100000 entries and reused by every later call.
    s.blockSize100k = 1;

    if(Globals.blockData == null) {
      Globals.blockData = new int[s.blockSize100k * 100000];
    }

    for(boolean cont = true; cont; ) {
      int byteVal;
      // A first byte of 23 ends decoding; anything else starts a block, whose next nine bytes and
      // one bit are skipped without checks.
      if(readByte(s) == 23) {
        break;
      }

      readByte(s);
      readByte(s);
      readByte(s);
      readByte(s);
      readByte(s);
      readByte(s);
      readByte(s);
      readByte(s);
      readByte(s);
      readBit(s);

      s.origPtr = 0;
      byteVal = readByte(s);
      s.origPtr = s.origPtr << 8 | byteVal & 255;
      byteVal = readByte(s);
      s.origPtr = s.origPtr << 8 | byteVal & 255;
      byteVal = readByte(s);
      s.origPtr = s.origPtr << 8 | byteVal & 255;

      for(int i = 0; i < 16; ++i) {
        if(readBit(s) == 1) {
          s.inUse16[i] = true;
        } else {
          s.inUse16[i] = false;
        }
      }

      for(int i = 0; i < 256; ++i) {
        s.inUse[i] = false;
      }

      for(int i = 0; i < 16; ++i) {
        if(s.inUse16[i]) {
          for(int j = 0; j < 16; ++j) {
            if(readBit(s) == 1) {
              s.inUse[i * 16 + j] = true;
            }
          }
        }
      }

      buildSymbolMap(s);
      // The alphabet is two run symbols, numSymbols - 1 list positions and the end-of-block symbol
      // numSymbols + 1.
      int alphaSize = s.numSymbols + 2;
      int nGroups = readBits(3, s);
      int nSelectors = readBits(15, s);

      int count;
      int code;
      for(count = 0; count < nSelectors; ++count) {
        code = 0;

        while(readBit(s) != 0) {
          ++code;
        }

        s.selectorMtf[count] = (byte)code;
      }

      byte[] groupOrder = new byte[6];

      byte tmp;
      for(tmp = 0; tmp < nGroups; ++tmp) {
        groupOrder[tmp] = tmp;
      }

      // Each value is a position in groupOrder; that group moves to the front and is recorded, so
      // 0, 0, 1 with groups in starting order give groups 0, 0, 1.
      for(count = 0; count < nSelectors; ++count) {
        byte mtfIndex = s.selectorMtf[count];

        for(tmp = groupOrder[mtfIndex]; mtfIndex > 0; --mtfIndex) {
          groupOrder[mtfIndex] = groupOrder[mtfIndex - 1];
        }

        groupOrder[0] = tmp;
        s.selector[count] = tmp;
      }

      for(count = 0; count < nGroups; ++count) {
        // Lengths start from a 5-bit value and carry from symbol to symbol: while a 1 bit is read,
        // a following 0 adds one and a following 1 subtracts one.
        code = readBits(5, s);

        for(int i = 0; i < alphaSize; ++i) {
          while(readBit(s) != 0) {
            if(readBit(s) == 0) {
              ++code;
            } else {
              --code;
            }
          }

          s.codeLens[count][i] = (byte)code;
        }
      }

      for(count = 0; count < nGroups; ++count) {
        byte minLenVal = 32;
        byte maxLenVal = 0;

        for(code = 0; code < alphaSize; ++code) {
          if(s.codeLens[count][code] > maxLenVal) {
            maxLenVal = s.codeLens[count][code];
          }

          if(s.codeLens[count][code] < minLenVal) {
            minLenVal = s.codeLens[count][code];
          }
        }

        buildHuffman(s.limit[count], s.base[count], s.perm[count], s.codeLens[count], minLenVal, maxLenVal, alphaSize);
        s.minLens[count] = minLenVal;
      }

      int eob = s.numSymbols + 1;
      int groupNo = -1;
      int groupPos = 0;

      for(code = 0; code <= 255; ++code) {
        s.unzftab[code] = 0;
      }

      // The list starts as 16 rows of 16 holding 0 to 255 at the end of mtfBuf, with mtfBase[k]
      // marking the start of row k; free space in front lets the list grow toward index 0.
      int pp2 = 4095;

      for(code = 15; code >= 0; --code) {
        for(int j = 15; j >= 0; --j) {
          s.mtfBuf[pp2] = (byte)(code * 16 + j);
          --pp2;
        }

        s.mtfBase[code] = pp2 + 1;
      }

      int nblock = 0;
      if(groupPos == 0) {
        ++groupNo;
        groupPos = 50;
        byte selector = s.selector[groupNo];
        minLen = s.minLens[selector];
        limit = s.limit[selector];
        perm = s.perm[selector];
        base = s.base[selector];
      }

      --groupPos;
      int len = minLen;

      for(code = readBits(len, s); code > limit[len]; code = code << 1 | readBit(s)) {
        ++len;
      }

      symbol = perm[code - base[len]];

      byte sym;
      while(symbol != eob) {
        if(symbol == 0 || symbol == 1) {
          // Run symbols are bijective base-2 digits, least significant first: 0 adds the weight
          // and 1 adds twice it. Starting at -1 and adding one afterwards, a lone 0 gives 1, a
          // lone 1 gives 2, and 0 then 1 gives 5 copies of the list's front byte.
          int runLength = -1;

          for(int weight = 1; true; weight *= 2) {
            if(symbol == 0) {
              runLength += weight;
            } else if(symbol == 1) {
              runLength += 2 * weight;
            }

            if(groupPos == 0) {
              ++groupNo;
              groupPos = 50;
              byte sel = s.selector[groupNo];
              minLen = s.minLens[sel];
              limit = s.limit[sel];
              perm = s.perm[sel];
              base = s.base[sel];
            }

            --groupPos;
            len = minLen;

            for(code = readBits(len, s); code > limit[len]; code = code << 1 | readBit(s)) {
              ++len;
            }

            symbol = perm[code - base[len]];
            if(symbol != 0 && symbol != 1) {
              break;
            }
          }

          ++runLength;
          sym = s.seqToUnseq[s.mtfBuf[s.mtfBase[0]] & 255];
          s.unzftab[sym & 255] += runLength;

          while(runLength > 0) {
            Globals.blockData[nblock] = sym & 255;
            ++nblock;
            --runLength;
          }
        } else {
          int nn = symbol - 1;
          if(nn < 16) {
            pp2 = s.mtfBase[0];
            sym = s.mtfBuf[pp2 + nn];

            while(nn > 3) {
              int z = pp2 + nn;
              s.mtfBuf[z] = s.mtfBuf[z - 1];
              --z;
              s.mtfBuf[z] = s.mtfBuf[z - 1];
              --z;
              s.mtfBuf[z] = s.mtfBuf[z - 1];
              --z;
              s.mtfBuf[z] = s.mtfBuf[z - 1];
              --z;
              nn -= 4;
            }

            while(nn > 0) {
              s.mtfBuf[pp2 + nn] = s.mtfBuf[pp2 + nn - 1];
              --nn;
            }

            s.mtfBuf[pp2] = sym;
          } else {
            // Removes the entry from its row, then each earlier row passes its last entry to the
            // front of the next row, with those earlier rows starting one place sooner. The byte
            // then goes to the new front of row 0.
            int lno = nn / 16;
            int off = nn % 16;

            sym = s.mtfBuf[s.mtfBase[lno] + off];
            for(code = s.mtfBase[lno] + off; code > s.mtfBase[lno]; --code) {
              s.mtfBuf[code] = s.mtfBuf[code - 1];
            }

            s.mtfBase[lno]++;

            while(lno > 0) {
              s.mtfBase[lno]--;
              s.mtfBuf[s.mtfBase[lno]] = s.mtfBuf[s.mtfBase[lno - 1] + 16 - 1];
              --lno;
            }

            s.mtfBase[0]--;
            s.mtfBuf[s.mtfBase[0]] = sym;
            // Once row 0 reaches index 0, the rows are copied back to the end of mtfBuf.
            if(s.mtfBase[0] == 0) {
              int pp3 = 4095;

              for(int i = 15; i >= 0; --i) {
                for(int j = 15; j >= 0; --j) {
                  s.mtfBuf[pp3] = s.mtfBuf[s.mtfBase[i] + j];
                  --pp3;
                }

                s.mtfBase[i] = pp3 + 1;
              }
            }
          }

          ++s.unzftab[s.seqToUnseq[sym & 255] & 255];
          Globals.blockData[nblock] = s.seqToUnseq[sym & 255] & 255;
          ++nblock;
          if(groupPos == 0) {
            ++groupNo;
            groupPos = 50;
            sym = s.selector[groupNo];
            minLen = s.minLens[sym];
            limit = s.limit[sym];
            perm = s.perm[sym];
            base = s.base[sym];
          }

          --groupPos;
          len = minLen;

          for(code = readBits(len, s); code > limit[len]; code = code << 1 | readBit(s)) {
            ++len;
          }

          symbol = perm[code - base[len]];
        }
      }

      s.outLength = 0;
      s.outChar = 0;
      s.cftab[0] = 0;

      for(code = 1; code <= 256; ++code) {
        s.cftab[code] = s.unzftab[code - 1];
      }

      for(code = 1; code <= 256; ++code) {
        s.cftab[code] += s.cftab[code - 1];
      }

      // Stores each index above the low 8 bits of the next slot for its byte, building the
      // inverse-transform links; the & 255 on read ignores links already written into that entry.
      for(code = 0; code < nblock; ++code) {
        byte cc = (byte)(Globals.blockData[code] & 255);
        Globals.blockData[s.cftab[cc & 255]] |= code << 8;
        ++s.cftab[cc & 255];
      }

      s.tPos = Globals.blockData[s.origPtr] >> 8;
      s.nblockUsed = 0;
      s.tPos = Globals.blockData[s.tPos];
      s.nextChar = (byte)(s.tPos & 255);
      s.tPos >>= 8;
      ++s.nblockUsed;
      s.nblock = nblock;
      decodeBlock(s);
      // Decoding goes on only if the block went out whole with no run still owed; a full output
      // buffer ends it without writing the rest.
      if(s.nblockUsed == s.nblock + 1 && s.outLength == 0) {
        cont = true;
      } else {
        cont = false;
      }
    }

  }

  /**
   * Serialises callers on the shared state and Globals.blockData, decodes src from srcOff into
   * dst, and returns the number of bytes written, which is at most dstLen.
   */
  static final int decompress(byte[] dst, int dstLen, byte[] src, int srcLen, int srcOff) {
    synchronized(sharedState) {
      sharedState.inBuf = src;
      sharedState.inPos = srcOff;
      sharedState.outBuf = dst;
      sharedState.outPos = 0;
      sharedState.outRemain = dstLen;
      sharedState.bsLive = 0;
      sharedState.bsBuff = 0;
      sharedState.totalIn = 0;
      sharedState.totalOut = 0;
      decodeStream(sharedState);
      int bytesOut = dstLen - sharedState.outRemain;
      sharedState.inBuf = null;
      sharedState.outBuf = null;
      return bytesOut;
    }
  }

  private static Bzip2State sharedState = new Bzip2State();

  private static final void buildSymbolMap(Bzip2State s) {
    s.numSymbols = 0;

    for(int i = 0; i < 256; ++i) {
      if(s.inUse[i]) {
        s.seqToUnseq[s.numSymbols] = (byte)i;
        ++s.numSymbols;
      }
    }

  }

}
