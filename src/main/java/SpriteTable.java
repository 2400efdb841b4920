/**
 * Shared item and spell tables; definition loading sets itemSpriteCount.
 */
final class SpriteTable {
	static int[] itemStackable;
	static int[][] spellRuneAmounts;
	static int itemSpriteCount;
}
