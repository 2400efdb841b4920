final class Bzip2State {
  boolean[] inUse;
  int tPos;
  int nextChar;
  int[] unzftab;
  int nblock;
  byte[] outBuf;
  byte[][] codeLens;
  int[][] perm;
  int blockSize;
  int bsLive;
  boolean[] inUse16;
  int inPos;
  byte[] selectorList;
  int outPos;
  int[][] base;
  byte[] inBuf;
  int getCount;
  int[][] limits;
  int groupCount;
  byte lastByte;
  int origPtr;
  int[] minLens;
  byte[] mtfBuf;
  byte[] selectorBuf;
  byte[] seqToUnseq;
  int[] cftabRow;
  int nblockMax;
  int outRemain;
  int[] cftab;
  int bsBuff;
  int numSymbols;
  int tt;

  Bzip2State() {
    this.codeLens = new byte[6][258];
    this.selectorBuf = new byte[18002];
    this.mtfBuf = new byte[4096];
    this.outPos = 0;
    this.minLens = new int[6];
    this.cftab = new int[257];
    this.unzftab = new int[256];
    this.base = new int[6][258];
    this.limits = new int[6][258];
    this.perm = new int[6][258];
    this.inUse = new boolean[256];
    this.inUse16 = new boolean[16];
    this.seqToUnseq = new byte[256];
    this.cftabRow = new int[16];
    this.selectorList = new byte[18002];
    this.inPos = 0;
  }
  
  static int instances = 0;
  
  
  static byte[][] tempBuffers = new byte[12][];





  
  static int rounds = 0;
}
