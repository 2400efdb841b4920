/**
 * One shared static int array, null until other code assigns it.
 */
final class AnimationFlags {
	static int[] animationPrimaryFlags;
}
