package provider

/**
 * The javax.inject Provider that the hand-written providers get their dependencies from.
 */
typealias InstanceProvider<T> = javax.inject.Provider<T>
