/*
 * Sets the shared TimeSource calendar to the given epoch-millisecond time.
 */
import java.util.Date;

final class Sleeper {

	static final void tick(long time, int check) {
		TimeSource.calendar.setTime(new Date(time));
	}
}
