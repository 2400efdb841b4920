/**
 * Item price and tile adjacency tables, filled by definition loading.
 */
final class PriceTable {
	static int[] itemPrices;
	static int[] tileAdjacent;
}
