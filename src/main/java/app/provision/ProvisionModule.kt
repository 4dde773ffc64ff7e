package app.provision

/**
 * A module of the components, R8-merged from several (its argument told them apart).
 */
class ProvisionModule(@JvmField val value: Any?)
