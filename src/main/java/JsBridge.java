/*
 * Calls a named JavaScript function on the applet's window only when idx exceeds 30; otherwise
 * returns null.
 */
import java.applet.Applet;

import netscape.javascript.JSObject;

final class JsBridge{
  static final Object callScript(String method, int idx, Applet applet) throws Throwable {
    return idx <= 30 ? null : JSObject.getWindow(applet).call(method, (Object[]) null);
  }
}
