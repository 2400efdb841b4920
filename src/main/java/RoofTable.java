/**
 * Spell types, plus the roof and tile counts that definition loading sets.
 */
final class RoofTable {
	static int[] spellTypes;
	static int roofCount;
	static int tileCount;
}
