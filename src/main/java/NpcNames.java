/**
 * One shared static String table, null until assigned.
 */
final class NpcNames {
	static String[] npcNames;
}
