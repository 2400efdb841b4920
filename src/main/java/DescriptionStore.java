/**
 * Shared description and number tables, null until assigned elsewhere.
 */
final class DescriptionStore {
	static String[] npcDescriptions;
	static int[] animationNumbers;
}
