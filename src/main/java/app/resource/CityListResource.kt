package app.resource

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.common.AppExecutors
import app.data.Resource
import app.data.ResourceStatus
import app.routes.FunctionObserver
import app.routes.HostRepository
import app.routes.ResultPoster
import app.routes.SourceAttacher
import com.evreren.transportvn.networking.model.ApiEmptyResponse
import com.evreren.transportvn.networking.model.ApiErrorResponse
import com.evreren.transportvn.networking.model.ApiSuccessResponse
import transit.schedule.City

/**
 * The cities of the server: the stored hosts show while the server is asked; its answer, with the
 * stored selection kept (HostRepository.mergeHosts), is stored in host_db and shown from there. An
 * error shows the stored hosts with the error.
 */
class CityListResource(private val repository: HostRepository, private val executors: AppExecutors) {
    val result = MediatorLiveData<Resource<List<City>>>()

    init {
        result.value = Resource(ResourceStatus.LOADING, null, null)
        val dbSource = databaseSource()
        result.addSource(dbSource) {
            result.removeSource(dbSource)
            fetchFromNetwork(dbSource)
        }
    }

    fun databaseSource(): LiveData<List<City>> = repository.hostDao.loadAll()

    private fun fetchFromNetwork(dbSource: LiveData<List<City>>) {
        val apiResponse = repository.hostsClient.getHosts()
        result.addSource(dbSource, FunctionObserver(6, ResultPoster(this, 1)))
        result.addSource(apiResponse) { response ->
            result.removeSource(apiResponse)
            result.removeSource(dbSource)
            when (response) {
                is ApiSuccessResponse -> executors.executor.execute {
                    val cities = repository.mergeHosts(response.body)
                    repository.hostDao.insert(cities)
                    // The stored hosts also go to the prefs, which track the selected one as the default city.
                    repository.prefHelper.setDbHosts(cities.toSet())
                    executors.mainThread.execute(SourceAttacher(this, 0))
                }
                is ApiEmptyResponse -> executors.mainThread.execute(SourceAttacher(this, 1))
                is ApiErrorResponse -> result.addSource(dbSource) {
                    setValue(this, Resource(ResourceStatus.ERROR, it, response.exception))
                }
            }
        }
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        fun setValue(owner: CityListResource, resource: Resource<*>) {
            if (owner.result.value != resource) {
                owner.result.value = resource as Resource<List<City>>
            }
        }
    }
}
