/*
 * Fetches a URL's bytes through a Connection, polling until the connection is done. pollStatus
 * ticks the Sleeper and returns a value that depends on its length argument. Both methods count
 * their calls in static fields and wrap any RuntimeException with a message built from their
 * arguments and the strings table.
 */
import java.io.IOException;
import java.net.URL;

final class Downloader {
   private static final String[] strings;
   static int loadCount = 0;
   static int[] cache;
   static int[] sizes;
   static int calls;
   static int failCount = 0;
   static String lastError;
   static String[] urls;
   static int downloads;

   private static final String decodeString(char[] buffer) {
      int length = buffer.length;
      char[] chars = buffer;

      for(int i = 0; length > i; ++i) {
         char c = chars[i];
         byte key;
         switch(i % 5) {
         case 0:
            key = 117;
            break;
         case 1:
            key = 77;
            break;
         case 2:
            key = 72;
            break;
         case 3:
            key = 113;
            break;
         default:
            key = 5;
         }

         chars[i] = (char)(c ^ key);
      }

      return (new String(chars)).intern();
   }

   private static final char[] toCharBuffer(String buffer) {
      char[] chars = buffer.toCharArray();
      if (chars.length == 1) {
         chars[0] ^= 5;
      }

      return chars;
   }

   /**
    * Returns -65 for any len other than 2000000, and TimeSource.calendar.get(1) otherwise;
    * Sleeper.tick runs first either way, so callers that discard the result still cause the tick.
    */
   static final int pollStatus(long time, int len) {
      try {
         Sleeper.tick(time, 12);
         ++calls;
         return len != 2000000 ? -65 : TimeSource.calendar.get(1);
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, strings[0] + time + ',' + len + ')');
      }
   }

   static final byte[] downloadBytes(URL url, boolean report, byte check) throws IOException {
      boolean controlFlag = client.controlFlag;

      try {
         ++downloads;
         Connection connection = new Connection(Archive.source, url, 2000000);
         if(report) {
             ErrorReporter.reportError(0, 10140, "");
         }

         if(check != 48) {
             pollStatus(52L, 85);
         }

         // Calls Clock.sleep between polls; if controlFlag is set, the loop ends after one sleep
         // even when the connection is not done, and a null response then raises the IOException
         // below.
         while(!connection.isDone(-19336)) {
             Clock.sleep(49, 50L);
             if(controlFlag) {
                 break;
             }
         }

         Response response;
         if(null != (response = connection.getResponse(-4))) {
            if(report) {
                ErrorReporter.reportError(100, 10140, "");
            }

            return response.getBytes((byte)-19);
         } else {
             // IOException is not a RuntimeException, so it escapes the catch below without being
             // wrapped.
             throw new IOException(strings[1]);
         }
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, strings[3] + (null != url?strings[4]:strings[2]) + ',' + report + ',' + check + ')');
      }
   }

   static {
      strings = new String[]{decodeString(toCharBuffer("")), decodeString(toCharBuffer("")), decodeString(toCharBuffer("")), decodeString(toCharBuffer("")), decodeString(toCharBuffer(""))};
      lastError = "";
      urls = new String[100];
   }
}
