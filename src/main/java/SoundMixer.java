/**
 * Combines child sources into one output stream while running delayed tasks at exact offsets
 * within it. children holds the sources that are rendered or skipped together. pending holds
 * DelayedTasks ordered by remaining; nextDelay mirrors the front task's remaining, or -1 when
 * there is none, and elapsed counts output since the last advanceDelays. mix and skip, both
 * synchronized, cut each request at the front task's deadline, bring every delay forward, tick
 * that task and either requeue or retire it, then carry on with the rest.
 */
final class SoundMixer extends PixelSource {


    private NodeQueue children = new NodeQueue();
    private int elapsed = 0;
    private int nextDelay = -1;

    private final void skipChildren(int length) {
        for (PixelSource child = (PixelSource) this.children.first(false); child != null; child = (PixelSource) this.children.next(0)) {
            child.skip(length);
        }
    }

    private final void mixChildren(int[] buffer, int offset, int length) {
        for (PixelSource child = (PixelSource) this.children.first(false); child != null; child = (PixelSource) this.children.next(0)) {
            child.render(buffer, offset, length);
        }
    }

    /**
     * Removes the task, lets it release, and points nextDelay at the new front, or at -1 when only
     * the sentinel is left.
     */
    private final void retire(DelayedTask delayedTask) {
        delayedTask.unlink(121);
        delayedTask.release();
        ListNode listNode = this.pending.sentinel.next;
        if (listNode == this.pending.sentinel) {
            this.nextDelay = -1;
        } else {
            this.nextDelay = ((DelayedTask) listNode).remaining;
        }
    }

    /**
     * Walks forward from listNode past tasks due no later than this one and inserts before the
     * first later one, so equal deadlines keep their arrival order. mix and skip start from
     * task.next because the task itself sits at the front.
     */
    private final void insertSorted(ListNode listNode, DelayedTask delayedTask) {
        while (listNode != this.pending.sentinel && ((DelayedTask) listNode).remaining <= delayedTask.remaining) {
            listNode = listNode.next;
        }
        ListUtil.insert(125, delayedTask, listNode);
        this.nextDelay = ((DelayedTask) this.pending.sentinel.next).remaining;
    }

    @Override
    final synchronized void mix(int[] buffer, int offset, int length) {
        int delay;
        do {
            if (this.nextDelay < 0) {
                this.mixChildren(buffer, offset, length);
                return;
            } else if (this.elapsed + length < this.nextDelay) {
                this.elapsed += length;
                this.mixChildren(buffer, offset, length);
                return;
            } else {
                // Worked case with nextDelay 100, elapsed 30 and length 256: 70 are rendered,
                // elapsed reaches 100, and advanceDelays takes 100 off every task, leaving the
                // front at 0. If its tick returns 50, the task is requeued at 50 and the loop
                // handles the remaining 186.
                int step = this.nextDelay - this.elapsed;
                this.mixChildren(buffer, offset, step);
                offset += step;
                length -= step;
                this.elapsed += step;
                advanceDelays();
                DelayedTask task = (DelayedTask) this.pending.first(false);
                synchronized (task) {
                    delay = task.tick(this);
                    if (delay < 0) {
                        task.remaining = 0;
                        this.retire(task);
                    } else {
                        task.remaining = delay;
                        this.insertSorted(task.next, task);
                    }
                }
            }
        } while (length != 0);

    }

    @Override
    final synchronized void skip(int length) {
        int delay;
        do {
            if (this.nextDelay < 0) {
                this.skipChildren(length);
                return;
            } else if (this.elapsed + length < this.nextDelay) {
                this.elapsed += length;
                this.skipChildren(length);
                return;
            } else {
                // Same cut as in mix, except that children skip the portion before the deadline
                // instead of rendering it.
                int step = this.nextDelay - this.elapsed;
                length -= step;
                this.skipChildren(step);
                this.elapsed += step;
                advanceDelays();
                DelayedTask task = (DelayedTask) this.pending.first(false);
                synchronized (task) {
                    delay = task.tick(this);
                    if (delay < 0) {
                        task.remaining = 0;
                        this.retire(task);
                    } else {
                        task.remaining = delay;
                        this.insertSorted(task.next, task);
                    }
                }
            }
        } while (length != 0);
    }


    @Override
    final PixelSource firstChild() {
        return (PixelSource) this.children.first(false);
    }

    @Override
    final PixelSource nextChild() {
        return (PixelSource) this.children.next(0);
    }

    private final synchronized void push(PixelSource source) {
        this.children.add((byte) 102, source);
    }

    /**
     * Wraps the chunk in a source from NodeFactory and adds it to children under the mixer's lock.
     */
    final void enqueue(BufferedChunk chunk, int pitch, int volume) {
        this.push(NodeFactory.create(chunk, pitch, volume));
    }

    private NodeQueue pending = new NodeQueue();

    @Override
    final int size() {
        return 0;
    }

    /**
     * Subtracts elapsed from every pending task and from nextDelay, then resets elapsed, so that
     * remaining counts from now; nothing happens when elapsed is 0.
     */
    private final void advanceDelays() {
        if (this.elapsed > 0) {
            for (DelayedTask delayedTask = (DelayedTask) this.pending.first(false); delayedTask != null; delayedTask = (DelayedTask) this.pending.next(0)) {
                delayedTask.remaining -= this.elapsed;
            }
            this.nextDelay -= this.elapsed;
            this.elapsed = 0;
        }
    }

    public SoundMixer() {}
}
