/**
 * Shared wall command and visibility tables, null until assigned.
 */
final class WallText {
	static String[] wallObjectSecondaryCommands;
	static int[] wallObjectInvisible;
}
