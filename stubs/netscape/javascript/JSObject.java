// Stand-in for the browser's netscape.javascript.JSObject, the page's window (no browser runs here):
// it keeps the name of each function called on the window, in order, for a caller to read.
package netscape.javascript;

import java.applet.Applet;
import java.util.ArrayList;
import java.util.List;

public class JSObject {
	private static final JSObject window = new JSObject();
	public final List<String> calls = new ArrayList<>();

	public static JSObject getWindow(Applet applet) {
		return window;
	}

	/**
	 * Returns null whatever the function would give, unlike the real JSObject.
	 */
	public Object call(String method, Object[] args) {
		calls.add(method);
		return null;
	}
}
