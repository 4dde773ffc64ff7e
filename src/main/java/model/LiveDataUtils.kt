package model

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

object LiveDataUtils {
    /**
     * A MediatorLiveData that starts with the value of [source], if it has one.
     */
    @JvmStatic
    fun <T> asMediator(source: MutableLiveData<T>): MediatorLiveData<T> = MediatorLiveData<T>().apply {
        if (source.value != null) value = source.value
    }
}
