/*
 * Turns a route id into LiveData for the view model's switchMap calls. Kind 0 loads the route with
 * that id. Any other kind loads station rows for the current routeIdLiveData value and relays them
 * through a new MediatorLiveData.
 */
package app.ui.route

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.routes.FunctionObserver
import app.routes.LiveDataSetter

class RouteLookupFunction(private val owner: RouteSectionViewModel, private val kind: Int) :
    Function<Int?, LiveData<Any?>> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(param: Int?): LiveData<Any?> {
        return when (kind) {
            // param!! throws if the switchMap source emits null.
            0 -> owner.routeRepository.routeDao.loadById(param!!) as LiveData<Any?>
            else -> {
                val repository = owner.nameOfStationRepository
                // The id comes from routeIdLiveData.value, not from param, and !! throws if that
                // value is null.
                val routeId = intArrayOf(owner.routeIdLiveData.value!!)
                val stations = MediatorLiveData<Any?>()
                stations.addSource(
                    repository.nameOfStationDao.loadByIds(*routeId),
                    FunctionObserver(1, LiveDataSetter(stations, 0))
                )
                stations
            }
        }
    }
}
