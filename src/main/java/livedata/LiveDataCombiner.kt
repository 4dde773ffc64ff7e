package livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

object LiveDataCombiner {
    /**
     * The latest values of [sources], in the order of the array, each time one of them changes,
     * once every one has a value (null counts as a value).
     */
    @JvmStatic
    fun combineLatest(sources: Array<out LiveData<*>>): MediatorLiveData<List<Any?>> {
        val result = MediatorLiveData<List<Any?>>()
        val values = arrayOfNulls<Any?>(sources.size)
        val received = BooleanArray(sources.size)
        sources.forEachIndexed { index, source ->
            result.addSource(source) {
                values[index] = it
                received[index] = true
                if (received.all { has -> has }) result.value = values.toList()
            }
        }
        return result
    }
}
