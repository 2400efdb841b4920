final class SoundMixer extends PixelSource {


    private NodeQueue children = new NodeQueue();
    private int elapsed = 0;
    private int nextDelay = -1;

    private final void renderChildRows(int i) {
        for (PixelSource fileOnQueue = (PixelSource) this.children.poll(false); fileOnQueue != null; fileOnQueue = (PixelSource) this.children.pollNext(0)) {
            fileOnQueue.renderRow(i);
        }
    }

    private final void renderChildren(int[] ints, int i, int i2) {
        for (PixelSource fileOnQueue = (PixelSource) this.children.poll(false); fileOnQueue != null; fileOnQueue = (PixelSource) this.children.pollNext(0)) {
            fileOnQueue.render(ints, i, i2);
        }
    }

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

    private final void insertSorted(ListNode listNode, DelayedTask delayedTask) {
        while (listNode != this.pending.sentinel && ((DelayedTask) listNode).remaining <= delayedTask.remaining) {
            listNode = listNode.next;
        }
        ListUtil.insert(125, delayedTask, listNode);
        this.nextDelay = ((DelayedTask) this.pending.sentinel.next).remaining;
    }

    @Override
    final synchronized void drawPixels(int[] ints, int i, int i2) {
        int i3;
        do {
            if (this.nextDelay < 0) {
                this.renderChildren(ints, i, i2);
                return;
            } else if (this.elapsed + i2 < this.nextDelay) {
                this.elapsed += i2;
                this.renderChildren(ints, i, i2);
                return;
            } else {
                int i4 = this.nextDelay - this.elapsed;
                this.renderChildren(ints, i, i4);
                i += i4;
                i2 -= i4;
                this.elapsed += i4;
                advanceDelays();
                DelayedTask task = (DelayedTask) this.pending.poll(false);
                synchronized (task) {
                    i3 = task.tick(this);
                    if (i3 < 0) {
                        task.remaining = 0;
                        this.retire(task);
                    } else {
                        task.remaining = i3;
                        this.insertSorted(task.next, task);
                    }
                }
            }
        } while (i2 != 0);

    }

    @Override
    final synchronized void renderRow(int i) {
        int i2;
        do {
            if (this.nextDelay < 0) {
                this.renderChildRows(i);
                return;
            } else if (this.elapsed + i < this.nextDelay) {
                this.elapsed += i;
                this.renderChildRows(i);
                return;
            } else {
                int i3 = this.nextDelay - this.elapsed;
                i -= i3;
                this.renderChildRows(i3);
                this.elapsed += i3;
                advanceDelays();
                DelayedTask task = (DelayedTask) this.pending.poll(false);
                synchronized (task) {
                    i2 = task.tick(this);
                    if (i2 < 0) {
                        task.remaining = 0;
                        this.retire(task);
                    } else {
                        task.remaining = i2;
                        this.insertSorted(task.next, task);
                    }
                }
            }
        } while (i != 0);
    }


    @Override
    final PixelSource wrap() {
        return (PixelSource) this.children.poll(false);
    }

    @Override
    final PixelSource duplicate() {
        return (PixelSource) this.children.pollNext(0);
    }

    private final synchronized void push(PixelSource source) {
        this.children.add((byte) 102, source);
    }

    final void enqueue(BufferedChunk chunk, int i, int i2) {
        this.push(NodeFactory.create(chunk, i, i2));
    }

    private NodeQueue pending = new NodeQueue();

    @Override
    final int size() {
        return 0;
    }

    private final void advanceDelays() {
        if (this.elapsed > 0) {
            for (DelayedTask delayedTask = (DelayedTask) this.pending.poll(false); delayedTask != null; delayedTask = (DelayedTask) this.pending.pollNext(0)) {
                delayedTask.remaining -= this.elapsed;
            }
            this.nextDelay -= this.elapsed;
            this.elapsed = 0;
        }
    }

    public SoundMixer() {}
}
