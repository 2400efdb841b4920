/**
 * Circular doubly linked list around a self-linked sentinel. add inserts before the sentinel, at
 * the tail. first and next walk from the head through one shared cursor and return null once the
 * walk is back at the sentinel.
 */
final class NodeQueue {
	ListNode sentinel = new ListNode();
	private ListNode cursor;

	NodeQueue() {
		sentinel.next = sentinel;
		sentinel.prev = sentinel;
	}

	final void add(byte check, ListNode node) {
		ListUtil.insert(0, node, sentinel);
	}

	final ListNode first(boolean check) {
		cursor = sentinel.next;
		return next(0);
	}

	final ListNode next(int check) {
		ListNode node = cursor;
		if (node == sentinel) {
			return null;
		}
		cursor = node.next;
		return node;
	}
}
