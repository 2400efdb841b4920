/**
 * Two shared static int tables, null until other code assigns them.
 */
final class StrengthTable {
	static int[] npcStrength;
	static int[] objectHeights;
}
