/**
 * Shared instance whose write prints the given line to standard output.
 */
final class Console {
	static final Console output = new Console();

	final void write(int failCount, int check, String line) {
		System.out.println(line);
	}
}
