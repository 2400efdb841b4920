final class Bzip2Decoder {


  private static final void decodeBlock(Bzip2State s) {
    byte ch = s.lastByte;
    int deferred = s.groupCount;
    int next = s.tPos;
    int repeat = s.nextChar;
    int[] data = Globals.blockData;
    int tt = s.tt;
    byte[] in = s.outBuf;
    int nout = s.outPos;
    int space = s.outRemain;
    int val = space;

    int r = s.nblock + 1;

    l122:
    while (true) {
      if (deferred > 0) {
        while (true) {
          if (space == 0) {
            break l122;
          }
          if (deferred == 1) {
            if (space == 0) {
              deferred = 1;
              break l122;
            }
            in[nout] = ch;
            ++nout;
            --space;
            break;
          }
          in[nout] = ch;
          --deferred;
          ++nout;
          --space;
        }
      }

      while (true) {
        if (next == r) {
          deferred = 0;
          break;
        }
        ch = (byte)repeat;
        int n = data[tt];
        byte cc = (byte)n;
        tt = n >> 8;
        ++next;
        if (cc != repeat) {
          repeat = cc;
          if (space == 0) {
            deferred = 1;
            break;
          }
          in[nout] = ch;
          ++nout;
          --space;
        } else {
          if (next != r) {
            deferred = 2;
            int n2 = data[tt];
            byte cc2 = (byte)n2;
            tt = n2 >> 8;
            if (++next == r) {
              continue l122;
            }
            if (cc2 != repeat) {
              repeat = cc2;
              continue l122;
            }
            deferred = 3;
            int n3 = data[tt];
            byte cc3 = (byte)n3;
            tt = n3 >> 8;
            if (++next == r) {
              continue l122;
            }
            if (cc3 != repeat) {
              repeat = cc3;
              continue l122;
            }
            int n4 = data[tt];
            byte cc4 = (byte)n4;
            int tt3 = n4 >> 8;
            ++next;
            deferred = (cc4 & 0xff) + 4;
            int n5 = data[tt3];
            repeat = (byte)n5;
            tt = n5 >> 8;
            ++next;
            continue l122;
          }
          if (space == 0) {
            deferred = 1;
            break;
          }
          in[nout] = ch;
          ++nout;
          --space;
        }
      }
      break;
    }

        int obs = s.blockSize;
        s.blockSize += val - space;
        if (s.blockSize < obs) {

        }

        s.lastByte = ch;
        s.groupCount = deferred;
        s.tPos = next;
        s.nextChar = repeat;
        Globals.blockData = data;
        s.tt = tt;
        s.outBuf = in;
        s.outPos = nout;
        s.outRemain = space;
  }

  private static final byte readByte(Bzip2State s) {
    return (byte)readBits(8, s);
  }

  private static final byte readBit(Bzip2State s) {
    return (byte)readBits(1, s);
  }

  private static final int readBits(int req, Bzip2State s) {
    while(s.bsLive < req) {
      s.bsBuff = s.bsBuff << 8 | s.inBuf[s.inPos] & 255;
      s.bsLive += 8;
      ++s.inPos;
      ++s.getCount;
      if(s.getCount == 0) {
      }
    }

    int v = s.bsBuff >> s.bsLive - req & (1 << req) - 1;
    s.bsLive -= req;
    return v;
  }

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

    for(int i5 = minLen; i5 <= maxLen; ++i5) {
      int x = j + (base[i5 + 1] - base[i5]);
      limit[i5] = x - 1;
      j = x << 1;
    }

    for(int i4 = minLen + 1; i4 <= maxLen; ++i4) {
      base[i4] = (limit[i4 - 1] + 1 << 1) - base[i4];
    }
  }

  private static final void decodeStream(Bzip2State s) {
    int current = 0;

    int es = 0;
    int go = 0;
    int gp = 0;
    int gli = 0;
    int nextSym = 0;
    int symbol = 0;
    int i2 = 0;
    int live = 0;
    int hold = 0;
    int curr = 0;
    int limit = 0;
    int size = 0;
    int uc = 0;
    int minLen = 0;
    int[] base = null;
    int[] baseRow = null;
    int[] permRow = null;
    s.nblockMax = 1;

    if(Globals.blockData == null) {
      Globals.blockData = new int[s.nblockMax * 100000];
    }

    for(boolean cont = true; cont; ) {
      int byteVal;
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
      if(readBit(s) != 0) {
      }

      s.origPtr = 0;
      byteVal = readByte(s);
      s.origPtr = s.origPtr << 8 | byteVal & 255;
      byteVal = readByte(s);
      s.origPtr = s.origPtr << 8 | byteVal & 255;
      byteVal = readByte(s);
      s.origPtr = s.origPtr << 8 | byteVal & 255;

      int cftabRow;
      for(cftabRow = 0; cftabRow < 16; ++cftabRow) {
        if(readBit(s) == 1) {
          s.inUse16[cftabRow] = true;
        } else {
          s.inUse16[cftabRow] = false;
        }
      }

      for(cftabRow = 0; cftabRow < 256; ++cftabRow) {
        s.inUse[cftabRow] = false;
      }

      for(cftabRow = 0; cftabRow < 16; ++cftabRow) {
        if(s.inUse16[cftabRow]) {
          for(int i = 0; i < 16; ++i) {
            if(readBit(s) == 1) {
              s.inUse[cftabRow * 16 + i] = true;
            }
          }
        }
      }

      buildSymbolMap(s);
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

        s.selectorList[count] = (byte)code;
      }

      byte[] groupOrder = new byte[6];

      byte tmp;
      for(tmp = 0; tmp < nGroups; ++tmp) {
        groupOrder[tmp] = tmp;
      }

      for(count = 0; count < nSelectors; ++count) {
        byte mtfIndex = s.selectorList[count];

        for(tmp = groupOrder[mtfIndex]; mtfIndex > 0; --mtfIndex) {
          groupOrder[mtfIndex] = groupOrder[mtfIndex - 1];
        }

        groupOrder[0] = tmp;
        s.selectorBuf[count] = tmp;
      }

      for(count = 0; count < nGroups; ++count) {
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

        buildHuffman(s.perm[count], s.base[count], s.limits[count], s.codeLens[count], minLenVal, maxLenVal, alphaSize);
        s.minLens[count] = minLenVal;
      }

      int eob = s.numSymbols + 1;
      int groupNo = -1;
      int groupPos = 0;

      for(code = 0; code <= 255; ++code) {
        s.unzftab[code] = 0;
      }

      int pp2 = 4095;

      for(code = 15; code >= 0; --code) {
        for(int i7 = 15; i7 >= 0; --i7) {
          s.mtfBuf[pp2] = (byte)(code * 16 + i7);
          --pp2;
        }

        s.cftabRow[code] = pp2 + 1;
      }

      int nblock = 0;
      if(groupPos == 0) {
        ++groupNo;
        groupPos = 50;
        byte selector = s.selectorBuf[groupNo];
        minLen = s.minLens[selector];
        base = s.perm[selector];
        permRow = s.limits[selector];
        baseRow = s.base[selector];
      }

      --groupPos;
      int len = minLen;

      for(code = readBits(len, s); code > base[len]; code = code << 1 | readBit(s)) {
        ++len;
      }

      symbol = permRow[code - baseRow[len]];

      byte sym;
      while(symbol != eob) {
        if(symbol == 0 || symbol == 1) {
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
              byte sel = s.selectorBuf[groupNo];
              minLen = s.minLens[sel];
              base = s.perm[sel];
              permRow = s.limits[sel];
              baseRow = s.base[sel];
            }

            --groupPos;
            len = minLen;

            for(code = readBits(len, s); code > base[len]; code = code << 1 | readBit(s)) {
              ++len;
            }

            symbol = permRow[code - baseRow[len]];
            if(symbol != 0 && symbol != 1) {
              break;
            }
          }

          ++runLength;
          sym = s.seqToUnseq[s.mtfBuf[s.cftabRow[0]] & 255];
          s.unzftab[sym & 255] += runLength;

          while(runLength > 0) {
            Globals.blockData[nblock] = sym & 255;
            ++nblock;
            --runLength;
          }
        } else {
          int nn = symbol - 1;
          if(nn < 16) {
            pp2 = s.cftabRow[0];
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
            int lno = nn / 16;
            int off = nn % 16;

            sym = s.mtfBuf[s.cftabRow[lno] + off];
            for(code = s.cftabRow[lno] + off; code > s.cftabRow[lno]; --code) {
              s.mtfBuf[code] = s.mtfBuf[code - 1];
            }

            s.cftabRow[lno]++;

            while(lno > 0) {
              s.cftabRow[lno]--;
              s.mtfBuf[s.cftabRow[lno]] = s.mtfBuf[s.cftabRow[lno - 1] + 16 - 1];
              --lno;
            }

            s.cftabRow[0]--;
            s.mtfBuf[s.cftabRow[0]] = sym;
            if(s.cftabRow[0] == 0) {
              int pp3 = 4095;

              for(int i6 = 15; i6 >= 0; --i6) {
                for(int i7 = 15; i7 >= 0; --i7) {
                  s.mtfBuf[pp3] = s.mtfBuf[s.cftabRow[i6] + i7];
                  --pp3;
                }

                s.cftabRow[i6] = pp3 + 1;
              }
            }
          }

          ++s.unzftab[s.seqToUnseq[sym & 255] & 255];
          Globals.blockData[nblock] = s.seqToUnseq[sym & 255] & 255;
          ++nblock;
          if(groupPos == 0) {
            ++groupNo;
            groupPos = 50;
            sym = s.selectorBuf[groupNo];
            minLen = s.minLens[sym];
            base = s.perm[sym];
            permRow = s.limits[sym];
            baseRow = s.base[sym];
          }

          --groupPos;
          len = minLen;

          for(code = readBits(len, s); code > base[len]; code = code << 1 | readBit(s)) {
            ++len;
          }

          symbol = permRow[code - baseRow[len]];
        }
      }

      s.groupCount = 0;
      s.lastByte = 0;
      s.cftab[0] = 0;

      for(code = 1; code <= 256; ++code) {
        s.cftab[code] = s.unzftab[code - 1];
      }

      for(code = 1; code <= 256; ++code) {
        s.cftab[code] += s.cftab[code - 1];
      }

      for(code = 0; code < nblock; ++code) {
        byte cc = (byte)(Globals.blockData[code] & 255);
        Globals.blockData[s.cftab[cc & 255]] |= code << 8;
        ++s.cftab[cc & 255];
      }

      s.tt = Globals.blockData[s.origPtr] >> 8;
      s.tPos = 0;
      s.tt = Globals.blockData[s.tt];
      s.nextChar = (byte)(s.tt & 255);
      s.tt >>= 8;
      ++s.tPos;
      s.nblock = nblock;
      decodeBlock(s);
      if(s.tPos == s.nblock + 1 && s.groupCount == 0) {
        cont = true;
      } else {
        cont = false;
      }
    }

  }

  static final int decompress(byte[] dst, int dstLen, byte[] src, int srcLen, int srcOff) {
    synchronized(sharedState) {
      sharedState.inBuf = src;
      sharedState.inPos = srcOff;
      sharedState.outBuf = dst;
      sharedState.outPos = 0;
      sharedState.outRemain = dstLen;
      sharedState.bsLive = 0;
      sharedState.bsBuff = 0;
      sharedState.getCount = 0;
      sharedState.blockSize = 0;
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
