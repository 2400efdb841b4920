/**
 * Shared colour table and npcCount, which definition loading sets.
 */
final class NpcTable {
	static int[] npcSkinColours;
	static int npcCount;
}
