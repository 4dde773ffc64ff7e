/*
 * Maps the favorite route id list to the LiveData that switchMap should follow. Index 0 loads
 * start times for those routes, picking weekend or weekday times from today's date. Any other
 * index loads the station intervals for those ids.
 */
package favorites

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import date.DateUtil
import androidx.arch.core.util.Function
import app.routes.StartTimeRepository
import java.util.Date

@Suppress("UNCHECKED_CAST")
class FavoritesSwitchFunction(val viewModel: FavoritesViewModel, val index: Int) : Function<Any?, LiveData<Any?>> {
    override fun apply(param: Any?): LiveData<Any?> = when (index) {
        // The weekend flag is computed only when the id list changes, so it stays the same while
        // the ids do not change.
        0 -> {
            param as (List<Int>)
            val repository = viewModel.startTimeRepository
            // Falls back to an empty list when the repository has nothing to observe
            (StartTimeRepository.loadStartTimes(DateUtil.isWeekend(Date()), repository.startTimeDao, repository.settingsDao, param)
                ?: MutableLiveData<List<Any>>().apply { value = emptyList() }) as LiveData<Any?>
        }
        else -> {
            param as (List<Int>)
            // The ids are passed as varargs, so an empty list passes no ids at all.
            viewModel.nameOfStationRepository.intervalsDao.loadWithStationsByIds(*param.toIntArray()) as LiveData<Any?>
        }
    }
}
