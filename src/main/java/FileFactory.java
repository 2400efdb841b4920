/**
 * Creates Loader entries and holds shared static state: a 100000-byte buffer, a 256-int crcTable
 * left zeroed here, a default ResourceLoader and a Sleeper pool. createEntry fills a new
 * LoaderImpl with the id and name, and as a side effect can release the shared buffer.
 */
final class FileFactory {
   static ResourceLoader defaultIndex;
   private static final String[] strings;
   static int[] crcTable;
   static byte[] buffer;
   static byte[][][] tiles;
   static int createCount;
   static Sleeper pool;
   static String[] names;

   private static final String decodeString(char[] buffer) {
      int length = buffer.length;
      char[] chars = buffer;

      for(int i = 0; length > i; ++i) {
         char c = chars[i];
         byte key;
         switch(i % 5) {
         case 0:
            key = 16;
            break;
         case 1:
            key = 45;
            break;
         case 2:
            key = 32;
            break;
         case 3:
            key = 23;
            break;
         default:
            key = 92;
         }

         chars[i] = (char)(c ^ key);
      }

      return (new String(chars)).intern();
   }

   private static final char[] toCharBuffer(String buffer) {
      char[] chars = buffer.toCharArray();
      if (chars.length == 1) {
         chars[0] ^= 92;
      }

      return chars;
   }

   static final Loader createEntry(String name, int id, int check) {
      try {
         ++createCount;
         Loader entry = new LoaderImpl();
         entry.id = id;
         // Any check of 75 or less drops the shared 100000-byte buffer, so later readers of
         // FileFactory.buffer see null.
         if (check <= 75) {
            buffer = null;
         }

         entry.name = name;
         return entry;
      } catch (RuntimeException e) {
         // The name itself never enters the message; whether it was null only selects one of two
         // strings.
         throw ExceptionWrapper.wrap(e, strings[0] + (null != name?strings[1]:strings[2]) + ',' + id + ',' + check + ')');
      }
   }

   static {
      strings = new String[]{decodeString(toCharBuffer("")), decodeString(toCharBuffer("")), decodeString(toCharBuffer(""))};
      crcTable = new int[256];
      buffer = new byte[100000];
      defaultIndex = new ResourceLoader(decodeString(toCharBuffer("")), "", "", 0);
      pool = new Sleeper();
   }
}
