/**
 * One shared two-dimensional int table, null until assigned.
 */
final class RuneIds {
	static int[][] spellRuneIds;
}
