/**
 * Integer block that the byte, short and int readers walk; definition loading leaves it null again
 * afterwards.
 */
final class IntegerData {
	static byte[] data;
}
