/**
 * A single shared static String table, null until assigned.
 */
final class CommandTable {
	static String[] objectCommands;
}
