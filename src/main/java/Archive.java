/*
 * Holds a Proxy that defaults to direct connection, and returns three shared predefined Resource
 * entries in a fixed order.
 */
import java.net.Proxy;

final class Archive {
	static Proxy source = Proxy.NO_PROXY;

	static final Resource[] getEntries(byte check) {
		return new Resource[] { CharMap.defaultEntry, TaggedException.defaultPacket, ResourceIndex.defaultEntry };
	}
}
