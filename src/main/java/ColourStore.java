/**
 * Two shared static int tables, null until other code assigns them.
 */
final class ColourStore {
	static int[] npcTopColours;
	static int[] wallObjectBackTextures;
}
