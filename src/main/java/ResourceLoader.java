/**
 * Holds a name, path, label and id, all set by the constructor.
 */
final class ResourceLoader {
	String name;
	String path;
	String label;
	int id;

	ResourceLoader(String name, String path, String label, int id) {
		this.name = name;
		this.path = path;
		this.label = label;
		this.id = id;
	}

	static final byte[] loadBytes(int check) {
		return new byte[0];
	}
}
