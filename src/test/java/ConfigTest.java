/*
 * Runs a one-entry config archive through CacheDefinitionLoader.loadDefinitions and checks the
 * static tables it fills. The blank-named entry serves as both the integer block and the string
 * block. The tests also cover how a false flag blanks the members item, and how failures keep
 * their first cause and collect each context.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

class ConfigTest {

	/** The integer block, which the blank-named entry also gives as the string block. */
	static final byte[] BLOCK = {
			0, 1, // one item; its three strings are read from the same bytes: "", "\1", "\5"
			0, 5, // sprite id
			0, 0, 3, -24, // price 1000
			1, 0, // stackable, reserved
			0, 9, // wearable
			0, 0, 0, 7, // mask
			0, 1, // special, members
			0, 0, 0, 0, 0, 0, 0, 0, 0, 0, // no npcs, textures, animations, objects or wall objects
			0, 2, 11, 12, 3, 4, // two roofs: heights, vertex counts
			0, 1, 1, 2, 3, 4, 5, 6, // one tile: decoration, type, adjacent
			0, 7, // projectiles
			0, 0, 0, 0 // no spells or prayers
	};

	/**
	 * BLOCK becomes the single blank-named entry, either compressed or stored.
	 */
	static byte[] config(boolean compress) {
		return Archives.archive(new String[] { "" }, new byte[][] { BLOCK }, compress);
	}

	@Test
	void definitionsLoadIntoTheirTables() {
		// With true, the members item keeps its price and command, unlike the false case below.
		CacheDefinitionLoader.loadDefinitions(config(true), true, 0);
		assertEquals(1000, PriceTable.itemPrices[0]);
		// This is the third string read from BLOCK: byte 5, then the terminating 0.
		assertEquals("\5", ModelTable.itemCommands[0]);
		assertEquals(6, SpriteTable.itemSpriteCount);
		assertEquals(2, RoofTable.roofCount);
		assertArrayEquals(new int[] { 11, 12 }, ModelTable.roofHeights);
		assertArrayEquals(new int[] { 3, 4 }, StatTable.roofVertexCounts);
		assertEquals(1, RoofTable.tileCount);
		// The four decoration bytes 1, 2, 3, 4 are read as one int, 0x01020304.
		assertArrayEquals(new int[] { 0x01020304 }, TileTable.tileDecorations);
		assertArrayEquals(new int[] { 5 }, AdjacencyTable.tileTypes);
		assertArrayEquals(new int[] { 6 }, PriceTable.tileAdjacent);
		assertEquals(7, ObjectTable.projectileCount);
		assertEquals(0, NpcTable.npcCount);
		// Loading ends by clearing the integer block.
		assertNull(IntegerData.data);
	}

	@Test
	void membersItemsAreBlankedOnFreeWorlds() {
		// Stored archive with the flag false. BLOCK holds special 0, yet the loaded itemSpecial is
		// 1, while price, command and wearable are blanked.
		CacheDefinitionLoader.loadDefinitions(config(false), false, 0);
		assertEquals(0, PriceTable.itemPrices[0]);
		assertEquals("", ModelTable.itemCommands[0]);
		assertEquals(0, StatTable.itemWearable[0]);
		assertEquals(1, StatTable.itemSpecial[0]);
	}

	@Test
	void archiveWithoutBlankEntryFailsInTheReader() {
		// With no blank-named entry, the lookup finds nothing and the reading step fails with a
		// NullPointerException.
		byte[] archive = Archives.archive(new String[] { "other" }, new byte[][] { BLOCK }, false);
		TaggedException e = assertThrows(TaggedException.class,
				() -> CacheDefinitionLoader.loadDefinitions(archive, false, 0));
		assertInstanceOf(NullPointerException.class, e.cause);
		// Only the loader's context appears, so this failure was wrapped once, after the lookup
		// rather than inside it.
		assertEquals(",false,0)", e.message);
	}

	@Test
	void cutShortArchiveKeepsFirstCauseAndEveryContext() {
		// 8 bytes keep the 2-byte count and only 6 bytes of the first 10-byte record, so
		// unpackEntry runs off the end.
		byte[] archive = Arrays.copyOf(config(false), 8);
		TaggedException e = assertThrows(TaggedException.class,
				() -> CacheDefinitionLoader.loadDefinitions(archive, true, 0));
		assertInstanceOf(ArrayIndexOutOfBoundsException.class, e.cause);
		// Two contexts joined by " | ": unpackEntry's own comes first, and ExceptionWrapper
		// appends the loader's, all around the one original cause.
		assertEquals("0,-68,,,) | ,true,0)", e.message);
	}
}
