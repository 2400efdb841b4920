/**
 * Two shared static int tables, null until other code assigns them.
 */
final class RuneTable {
	static int[] animationColours;
	static int[] spellRuneCounts;
}
