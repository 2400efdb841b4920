/**
 * Detaches node with unlink, then splices it in just before `before`; with a sentinel as `before`,
 * this appends the node at the tail.
 */
final class ListUtil {

	static final void insert(int check, ListNode node, ListNode before) {
		node.unlink(121);
		node.prev = before.prev;
		node.next = before;
		node.prev.next = node;
		before.prev = node;
	}
}
