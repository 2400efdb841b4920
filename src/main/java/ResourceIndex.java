/*
 * Looks up Resource entries by index in Archive's entry array, and keeps a default entry with
 * index 2 along with static name and counter fields.
 */
import java.awt.image.ImageConsumer;

final class ResourceIndex {
	static Resource defaultEntry;
	static ImageConsumer consumer;
	static String[] names;
	static int[] sizes;
	static int lookups;
	static String[] labels;
	static int hits;
	private static final String prefix = decodeString(toCharBuffer(""));

	/**
	 * Scans linearly from start and returns the first entry whose index equals id. It returns null
	 * when none matches or when start is at or past the end; a negative start or a null slot
	 * throws inside the try and is wrapped with id and start.
	 */
	static final Resource findById(int id, int start) {
		boolean controlFlag = client.controlFlag;

		try {
			lookups++;
			Resource[] entries = Archive.getEntries((byte) -120);
			int i = start;
			while (entries.length > i) {
				Resource entry = entries[i];
				if (id == entry.index) {
					return entry;
				}

				i++;
				if (controlFlag) {
					break;
				}
			}

			return null;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, prefix + id + ',' + start + ')');
		}
	}

	private static final char[] toCharBuffer(String string) {
		char[] chars = string.toCharArray();
		if (chars.length == 1) {
			chars[0] = (char) (chars[0] ^ 16);
		}

		return chars;
	}

	private static final String decodeString(char[] buffer) {
		int length = buffer.length;
		char[] chars = buffer;

		for (int i = 0; length > i; i++) {
			char c = chars[i];
			byte key;
			switch (i % 5) {
				case 0:
					key = 4;
					break;
				case 1:
					key = 101;
					break;
				case 2:
					key = 26;
					break;
				case 3:
					key = 20;
					break;
				default:
					key = 16;
			}

			chars[i] = (char) (c ^ key);
		}

		return new String(chars).intern();
	}

	static {
		names = new String[]{decodeString(toCharBuffer("")),
				decodeString(toCharBuffer(""))};
		defaultEntry = new Resource(decodeString(toCharBuffer("")), 2);
		hits = 0;
	}
}
