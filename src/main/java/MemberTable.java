/**
 * One shared static int table, null until assigned.
 */
final class MemberTable {
	static int[] itemMembers;
}
