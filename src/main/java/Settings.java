/**
 * Plain record of sound settings that references a SoundBuffer owner, with static message tables
 * filled at class load from literals passed through dec and decode.
 */
final class Settings {

  static String[] messages;
  static String[] labels;
  int pitch;
  int timeout = 0;
  int bytes;
  int format;
  int depth;
  int queueSize;
  int lastIndex;
  int mode;
  int flags;
  int offset;

  SoundBuffer owner;


  static String[] textBuffer = new String[100];
  static int counter;
  static String message;

  int mparams;
  int state;

  int index;

  static int[] table;

  Settings() {
    // lastIndex starts at -1 and pad3x8 at false; the other fields keep Java defaults, apart from
    // timeout's explicit 0.
    lastIndex = -1;
    pad3x8 = false;
  }

  static {
    messages = new String[]{decode(dec("")), decode(dec("")), decode(dec("")), decode(dec("")), decode(dec("")), decode(dec("")), decode(dec("")), decode(dec(""))};

    message = decode(dec(""));
  }

  /**
   * Works like the ListNode pair with its own keys: a one-char string gets an extra XOR, then
   * decode XORs each char by a key picked by index mod 5 and interns the result.
   */
  private static char[] dec(String s)
  {
    char[] ach = s.toCharArray();
    if (ach.length == 1)
      ach[0] = (char)(ach[0] ^ 0x2e);

    return ach;
  } private static String decode(char[] ach) {
    int length = ach.length;

    for (int i = 0; i < length; i++) {
      char c = ach[i];
      int key;
      switch (i % 5)
      {
      case 0:
        key = 23;
        break;
      case 1:
        key = 60;
        break;
      case 2:
        key = 18;
        break;
      case 3:
        key = 22;
        break;
      default:
        key = 46;
      }

      ach[i] = (char)(c ^ key);
    }
    return new String(ach).intern();
  }

  boolean pad3x8;
  int lengthConst1024;

  int formatPadSize;
}
