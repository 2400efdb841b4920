/**
 * Abstract base carrying an id and a name, both filled by FileFactory.createEntry.
 */
abstract class Loader {
	int id;
	String name;
}
