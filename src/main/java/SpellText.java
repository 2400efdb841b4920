/**
 * One shared static String table, null until assigned.
 */
final class SpellText {
	static String[] spellDescriptions;
}
