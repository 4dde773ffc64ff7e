package favorites

import androidx.lifecycle.MutableLiveData
import functional.MapFunction
import routes.StartTimeRepository
import util.isWeekend
import java.util.Date

/**
 * Index 0 maps route ids to their start times; any other index maps them to their station
 * intervals.
 */
class FavoritesSwitchFunction(val viewModel: FavoritesViewModel, val index: Int) : MapFunction {
    override fun apply(param: Any?): Any = when (index) {
        0 -> {
            param as (List<Int>)
            val repository = viewModel.startTimeRepository
            // Falls back to an empty list when the repository has nothing to observe
            StartTimeRepository.loadStartTimes(Date().isWeekend(), repository.startTimeDao, repository.scheduleDao, param)
                ?: MutableLiveData<List<Any>>().apply { value = emptyList() }
        }
        else -> {
            param as (List<Int>)
            // Ids are spread as varargs, so an empty list queries with no ids.
            viewModel.nameOfStationRepository.intervalDao.loadByRouteIds(*param.toIntArray())
        }
    }
}
