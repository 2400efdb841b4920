/*
 * Interns names in the shared modelNames list. getModelIndex returns a name's existing position,
 * or appends the name and returns the new last index, so "a", "b", "a" give 0, 1, 0.
 */
import java.util.ArrayList;
import java.util.List;

final class ModelIndex {
	static int[] itemSpriteIds;
	static int[] prayerLevels;
	static int prayerCount;
	static final List<String> modelNames = new ArrayList<>();

	static final int getModelIndex(String name, int check) {
		int index = modelNames.indexOf(name);
		if (index < 0) {
			index = modelNames.size();
			modelNames.add(name);
		}
		return index;
	}
}
