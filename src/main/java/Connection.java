/*
 * Downloads a URL's whole body through the given proxy on a daemon thread that the constructor
 * starts at once. Callers poll isDone and then take getResponse, which is null if opening or
 * reading threw an IOException.
 */
import java.io.IOException;
import java.io.InputStream;
import java.net.Proxy;
import java.net.URL;

final class Connection implements Runnable {
	private final Proxy proxy;
	private final URL url;
	private volatile boolean done;
	private volatile Response response;

	Connection(Proxy proxy, URL url, int check) {
		this.proxy = proxy;
		this.url = url;
		Thread thread = new Thread(this);
		thread.setDaemon(true);
		thread.start();
	}

	public final void run() {
		try (InputStream in = url.openConnection(proxy).getInputStream()) {
			response = new Response(in.readAllBytes());
		} catch (IOException e) {
			response = null;
		} finally {
			// This runs after response is assigned, so a caller that sees done as true also sees
			// the final response.
			done = true;
		}
	}

	final boolean isDone(int check) {
		return done;
	}

	final Response getResponse(int check) {
		return response;
	}
}
