/**
 * A single shared spell count, zero until something assigns it.
 */
final class SpellTable {
	static int spellCount;
}
