/**
 * Concrete Loader that adds nothing to the id and name.
 */
final class LoaderImpl extends Loader {
}
