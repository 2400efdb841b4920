/**
 * Shared name and animation tables, null until assigned elsewhere.
 */
final class NameTable {
	static String[] itemNames;
	static int[] npcCombatAnimations;
}
