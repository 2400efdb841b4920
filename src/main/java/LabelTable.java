/**
 * Shared int and String tables, each null until assigned elsewhere.
 */
final class LabelTable {
	static int[] npcDefense;
	static String[] textureNames;
	static String[] spellNames;
}
