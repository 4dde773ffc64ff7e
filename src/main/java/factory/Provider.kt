package factory

/**
 * Dagger's factory type, which the hand-written providers of di/ implement.
 */
typealias Provider<T> = dagger.internal.Factory<T>
