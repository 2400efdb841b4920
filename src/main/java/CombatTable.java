/**
 * A single shared static int table, null until assigned.
 */
final class CombatTable {
	static int[] npcCombatModels;
}
