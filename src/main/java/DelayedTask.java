/**
 * Task that SoundMixer ticks once remaining runs out; tick returns the next delay, or a negative
 * value to end the task.
 */
abstract class DelayedTask extends ListNode {
    int remaining;

    abstract int tick(SoundMixer mixer);

    abstract void release();

    private DelayedTask() throws Throwable {
        throw new Error();
    }
}
