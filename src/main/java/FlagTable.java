/**
 * One shared static int table, null until assigned.
 */
final class FlagTable {
	static int[] itemReserved;
}
