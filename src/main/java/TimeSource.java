/*
 * A shared Calendar for the default zone and locale, which Sleeper.tick moves.
 */
import java.util.Calendar;

final class TimeSource {
	static Calendar calendar = Calendar.getInstance();
}
