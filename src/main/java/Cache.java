/**
 * Declares no fields or methods; only the type itself exists.
 */
final class Cache {
}
