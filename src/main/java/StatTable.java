/**
 * Item, animation and roof tables; definition loading fills roofVertexCounts, itemWearable and
 * itemSpecial.
 */
final class StatTable {
	static int[] itemSpecial;
	static int[] itemWearable;
	static int[] animationKinds;
	static int[] roofVertexCounts;
}
