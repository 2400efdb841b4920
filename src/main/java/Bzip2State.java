/**
 * Carries every working value of Bzip2Decoder for one decode. This covers the bit-reader buffer
 * and counters, the output cursor and space left, the symbol map and selectors, the per-group
 * Huffman tables and move-to-front buffer, and the run state decodeBlock saves between passes.
 */
final class Bzip2State {
  boolean[] inUse;
  int nblockUsed;
  int nextChar;
  int[] unzftab;
  int nblock;
  byte[] outBuf;
  byte[][] codeLens;
  int[][] limit;
  int totalOut;
  int bsLive;
  boolean[] inUse16;
  int inPos;
  byte[] selectorMtf;
  int outPos;
  int[][] base;
  byte[] inBuf;
  int totalIn;
  int[][] perm;
  int outLength;
  byte outChar;
  int origPtr;
  int[] minLens;
  byte[] mtfBuf;
  byte[] selector;
  byte[] seqToUnseq;
  int[] mtfBase;
  int blockSize100k;
  int outRemain;
  int[] cftab;
  int bsBuff;
  int numSymbols;
  int tPos;

  Bzip2State() {
    // Sized for at most six groups, 258 symbols per table and 18002 selectors.
    this.codeLens = new byte[6][258];
    this.selector = new byte[18002];
    this.mtfBuf = new byte[4096];
    this.outPos = 0;
    this.minLens = new int[6];
    this.cftab = new int[257];
    this.unzftab = new int[256];
    this.base = new int[6][258];
    this.perm = new int[6][258];
    this.limit = new int[6][258];
    this.inUse = new boolean[256];
    this.inUse16 = new boolean[16];
    this.seqToUnseq = new byte[256];
    this.mtfBase = new int[16];
    this.selectorMtf = new byte[18002];
    this.inPos = 0;
  }
  
  static int instances = 0;
  
  
  static byte[][] tempBuffers = new byte[12][];





  
  static int rounds = 0;
}
