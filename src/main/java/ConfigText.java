/**
 * Shared tables plus stringData, the zero-terminated text block that TextReader walks.
 */
final class ConfigText {
	static int[] npcAttackable;
	static int[] wallObjectHeights;
	static int[] spellLevels;
	static String[] prayerNames;
	static byte[] stringData;
}
