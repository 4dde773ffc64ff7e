// An R8-merged lambda of the app. Kind 3 is the only kind the app uses.
package app.navigation

import androidx.lifecycle.MediatorLiveData
import app.data.Resource
import app.data.ResourceStatus
import app.routes.HostRepository
import com.evreren.transportvn.networking.model.ApiErrorResponse
import com.evreren.transportvn.networking.model.ApiResponse
import com.evreren.transportvn.networking.model.ApiSuccessResponse
import com.evreren.transportvn.networking.model.HostResponse

/**
 * Kind 3 turns the server's answer to api/hosts into the cities it lists (with the stored
 * selection kept, HostRepository.mergeHosts), or the error, in [result].
 */
class RemoteCitiesHandler(private val kind: Int, private val result: MediatorLiveData<Resource<*>>, private val repository: HostRepository) :
    (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(response: Any?) {
        when (val answer = response as ApiResponse<HostResponse>) {
            is ApiSuccessResponse -> result.value = Resource(ResourceStatus.SUCCESS, repository.mergeHosts(answer.body), null)
            is ApiErrorResponse -> result.value = Resource(ResourceStatus.ERROR, null, answer.exception)
            else -> result.value = Resource(ResourceStatus.SUCCESS, emptyList<Any>(), null)
        }
    }
}
