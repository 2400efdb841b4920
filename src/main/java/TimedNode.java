/**
 * List node with a remaining count; BufferedChunk builds on it.
 */
abstract class TimedNode extends ListNode {
 int remaining;
}
