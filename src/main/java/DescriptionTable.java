/**
 * Static description and drain-rate tables, unset until other code fills them.
 */
final class DescriptionTable {
	static String[] itemDescriptions;
	static int[] prayerDrainRates;
}
