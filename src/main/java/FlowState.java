/**
 * A shared String table and a static flag that starts false.
 */
final class FlowState {
	static String[] wallObjectDescriptions;
	static boolean flowSwitch;
}
