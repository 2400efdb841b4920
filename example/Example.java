/*
 * Downloads the archive at the URL in args[0], unpacks it and looks up the entry named in args[1].
 * A null lookup result ends the run with a notice instead of the size and offset line.
 */
import java.net.URL;

/** Downloads an archive, unpacks it and prints one entry's name, size and offset. */
public class Example {

	public static void main(String[] args) throws Exception {
		byte[] archive = Resource.unpackPayload(false, Downloader.downloadBytes(new URL(args[0]), true, (byte) 48), (byte) 127);
		byte[] entry = RenderException.unpackEntry(0, (byte) -68, archive, null, args[1]);
		if (entry == null) {
			System.out.println("The archive holds no entry named " + args[1]);
			return;
		}
		System.out.println(args[1] + " size=" + entry.length + " offset=" + TaggedException.findEntryOffset(args[1], archive, false));
	}
}
