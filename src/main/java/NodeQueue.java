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

	final ListNode poll(boolean check) {
		cursor = sentinel.next;
		return pollNext(0);
	}

	final ListNode pollNext(int check) {
		ListNode node = cursor;
		if (node == sentinel) {
			return null;
		}
		cursor = node.next;
		return node;
	}
}
