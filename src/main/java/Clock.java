/**
 * Sleeps the current thread; an interruption ends the sleep early without an exception.
 */
final class Clock {

	static final void sleep(int check, long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
		}
	}
}
