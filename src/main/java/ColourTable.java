/**
 * Three static tables shared across the program, unset until assigned elsewhere.
 */
final class ColourTable {
	static int[] itemMasks;
	static int[] npcHairColours;
	static int[] objectTypes;
}
