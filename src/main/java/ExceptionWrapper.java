/**
 * Attaches context to a failure. An existing TaggedException is reused, with " | " and the new
 * context appended, so it keeps its first cause. Any other throwable is wrapped in a new one.
 */
final class ExceptionWrapper {

	static final TaggedException wrap(Throwable cause, String context) {
		if (cause instanceof TaggedException) {
			TaggedException tagged = (TaggedException) cause;
			tagged.message = tagged.message + " | " + context;
			return tagged;
		}
		return new TaggedException(cause, context);
	}
}
