package app.routes

import app.data.Resource
import app.data.ResourceStatus
import app.resource.CityListResource

/**
 * Wraps each value in a [Resource] and hands it to [owner]; kind 1 marks it as loading,
 * every other kind as success.
 */
class ResultPoster(private val owner: CityListResource, private val kind: Int) : ((Any?) -> Unit) {
    /**
     * The error field is always null; every kind other than 1, including the 2 and 3 used by
     * SourceAttacher, yields SUCCESS.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            1 -> {
                val resource = Resource(ResourceStatus.LOADING, value, null)
                CityListResource.setValue(owner, resource)
            }
            else -> {
                val resource = Resource(ResourceStatus.SUCCESS, value, null)
                CityListResource.setValue(owner, resource)
            }
        }
    }
}
