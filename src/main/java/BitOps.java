/**
 * Static shared tables plus a helper that returns a & b.
 */
final class BitOps {
	static int[] npcAttack;
	static String[] npcCommands;
	static int[] npcHits;
	static int objectCount;

	static final int bitwiseAnd(int a, int b) {
		return a & b;
	}
}
