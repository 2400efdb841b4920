/**
 * Shared colour and description tables, null until assigned elsewhere.
 */
final class PrayerText {
	static int[] npcBottomColours;
	static String[] prayerDescriptions;
}
