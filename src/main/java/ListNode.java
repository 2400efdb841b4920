/*
 * Base node for intrusive doubly linked lists, plus shared statics: the applet, text tables and a
 * default ResourceLoader, all built at class load from literals passed through dec and decode.
 * nextPowerOfTwo and unlink rethrow runtime errors through ExceptionWrapper, tagged with their
 * arguments.
 */
import java.applet.Applet;

class ListNode {

 static ResourceLoader defaultRecord;
 static Applet applet = null;
 static String[] defaultTexts;
 static String[] textTable;
 private static final String[] errorTags = {decode(dec("")), decode(dec(""))};
 static int ticks = 0;
 static int unlinkCount = 0;
 ListNode prev;
 ListNode next;

 static {
  defaultTexts = new String[]{decode(dec(""))};
  defaultRecord = new ResourceLoader(decode(dec("")), decode(dec("")), decode(dec("")), 2);
  textTable = new String[100];
 }

 // Rounds up to the next power of two.
 final static int nextPowerOfTwo(int value, int n) {
  try {
   ticks++;
   // When n is 21657, decrementing first keeps exact powers: 8 stays 8, 5 smears from 4 to 7 and
   // returns 8, and 0 returns 0.
   value--;
   value |= value >>> 1;
   if(n != 21657)
    return 85;
   value |= value >>> 2;
   value |= value >>> 4;
   value |= value >>> 8;
   value |= value >>> 16;
   return value + 1;
  } catch(RuntimeException e) {
   throw ExceptionWrapper.wrap(e, errorTags[1] + value + ',' + n + ')');
  }
 }

 /**
  * A null prev means the node is unlinked and nothing changes; otherwise the two neighbours are
  * joined and the node's links are cleared.
  */
 final void unlink(int n) {
  try {
   unlinkCount++;
   if (this.prev == null) {
    return;
   }
   this.prev.next = this.next;
   this.next.prev = this.prev;
   int i = 12 / ((72 - n) / 48);
   this.next = null;
   this.prev = null;
  } catch (RuntimeException e) {
   throw ExceptionWrapper.wrap(e, errorTags[0] + n + ')');
  }
 }

 protected ListNode() {}

 private static char[] dec(String s) {
  char[] cs = s.toCharArray();
  if (cs.length == 1) {
   cs[0] ^= 0x71;
  }
  return cs;
 }

 /**
  * XORs each char with one of five keys picked by index mod 5 and interns the result; dec first
  * flips a lone char.
  */
 private static String decode(char[] cs) {
  for (int i = 0; i < cs.length; i++) {
   int key;
   switch (i % 5) {
    case 0:
     key = 78;
     break;
    case 1:
     key = 77;
     break;
    case 2:
     key = 108;
     break;
    case 3:
     key = 78;
     break;
    default:
     key = 113;
     break;
   }
   cs[i] = (char) (cs[i] ^ key);
  }
  return new String(cs).intern();
 }
}
