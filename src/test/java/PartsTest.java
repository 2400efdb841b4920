/*
 * Checks small parts one at a time: predefined resource lookup by id, loader creation, the level
 * gate on page-script calls, textured span drawing, and the list, interpolation and array helpers.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import netscape.javascript.JSObject;
import org.junit.jupiter.api.Test;

class PartsTest {

	@Test
	void findsPredefinedEntriesById() {
		assertSame(ResourceIndex.defaultEntry, ResourceIndex.findById(2, 0));
		assertSame(TaggedException.defaultPacket, ResourceIndex.findById(1, 1));
		// Id 0 finds nothing, so the lookup returns null rather than some default entry.
		assertNull(ResourceIndex.findById(0, 1));
	}

	@Test
	void createsLoaderEntry() {
		Loader entry = FileFactory.createEntry("maps", 5, 76);
		assertEquals(5, entry.id);
		assertEquals("maps", entry.name);
	}

	@Test
	void callsPageScriptAboveThirty() throws Throwable {
		// getWindow returns one shared window, so its call list is cleared first to drop calls
		// made by other tests.
		List<String> calls = JSObject.getWindow(ListNode.applet).calls;
		calls.clear();
		// The level must be above 30: at 30 nothing reaches the window, and at 31 the function
		// name is recorded.
		assertNull(JsBridge.callScript("blur", 30, ListNode.applet));
		assertNull(JsBridge.callScript("focus", 31, ListNode.applet));
		assertEquals(List.of("focus"), calls);
	}

	@Test
	void drawsTexturedSpanSkippingZeroTexels() {
		// Only the first row is set, to 1..64, with zeros at 5 and 18, so each drawn pixel shows
		// which texel was read.
		int[] texture = new int[64 * 64];
		for (int i = 0; i < 64; i++) {
			texture[i] = i + 1;
		}
		texture[5] = 0;
		texture[18] = 0;
		int[] dest = new int[26];
		java.util.Arrays.fill(dest, -1);
		RenderException.renderBlock(texture, 56, 20, dest, 1, 0, 0, 0, 0, 0, 0, 3, 0, 0, 16, 0);
		for (int i = 0; i < dest.length; i++) {
			int p = i - 3;
			// The span covers dest 3 to 22 and reads texels 0 to 19 in order; zero texels leave
			// the -1 in place.
			int expected = p < 0 || p >= 20 || p == 5 || p == 18 ? -1 : p + 1;
			assertEquals(expected, dest[i], "pixel " + i);
		}
	}

	@Test
	void helpers() {
		assertEquals(700, Interpolator.sumScaled(50, 200, 3, true, 0, 100, 0, 91));
		assertEquals(30, Interpolator.sumScaled(-50, 100, 3, false, 0, 100, 0, 91));

		// 100 lies between 64 and 128 and rounds up to 128.
		assertEquals(128, ListNode.nextPowerOfTwo(100, 21657));

		ListNode a = new ListNode(), b = new ListNode(), c = new ListNode();
		// Three nodes in a ring; unlinking the middle one must join its neighbours and clear its
		// own links.
		a.next = b; b.prev = a; b.next = c; c.prev = b; c.next = a; a.prev = c;
		b.unlink(121);
		assertSame(c, a.next);
		assertSame(a, c.prev);
		assertNull(b.next);
		assertNull(b.prev);

		int[] ints = new int[15];
		java.util.Arrays.fill(ints, 1);
		// The zeros at indices 2 to 12 show that the arguments are start 2 and count 11.
		ArrayUtil.clearInts(ints, 2, 11);
		assertArrayEquals(new int[] { 1, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 1 }, ints);

		byte[] bytes = new byte[20];
		for (int i = 0; i < 20; i++) {
			bytes[i] = (byte) i;
		}
		// Overlapping copy within one array: indices 5 to 16 get the original values 2 to 13, as
		// if the copy went through a temporary buffer.
		ArrayUtil.copyBytes(bytes, 2, bytes, 5, 12);
		assertArrayEquals(new byte[] { 0, 1, 2, 3, 4, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 17, 18, 19 }, bytes);
		byte[] copy = new byte[12];
		// Copying into another array fills indices 1 to 10 and leaves 0 and 11 untouched.
		ArrayUtil.copyBytes(bytes, 0, copy, 1, 10);
		assertArrayEquals(new byte[] { 0, 0, 1, 2, 3, 4, 2, 3, 4, 5, 6, 0 }, copy);
	}
}
