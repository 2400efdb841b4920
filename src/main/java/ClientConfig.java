/*
 * Static holders for a code-base URL and an int array of sizes.
 */
import java.net.URL;

final class ClientConfig {
	static URL codeBase;
	static int[] sizes;
}
