/**
 * Static shared tables with no code, each null until assigned elsewhere.
 */
final class AnimationTable {
	static int[] npcWalkModels;
	static String[] animationNames;
	static String[] objectDescriptions;
}
