/*
 * Pushes callback values into a MediatorLiveData, shaped by kind: a raw list, a SUCCESS Resource,
 * sorted transport types, an emptiness flag, a constant true, or a direct set.
 */
package app.routes

import androidx.lifecycle.MediatorLiveData
import transport.TransportType
import app.data.Resource
import app.data.ResourceStatus

class LiveDataSetter(private val liveData: MediatorLiveData<Any?>, private val kind: Int): (Any?)->Unit {
    fun setIfChanged(new: Any?) {
        // Equal values are skipped to avoid needless observer updates; setting value directly
        // needs the main thread.
        if (new != liveData.value) {
            liveData.value = new
        }
    }

    fun postList(data: List<Any?>) {
        val successInfo = ResourceStatus.SUCCESS
        when (kind) {
            0 -> {
                liveData.postValue(data)
            }
            1, 2 -> {
                val resource = Resource(successInfo, data, null)
                liveData.postValue(resource)
            }
            3 -> {
                // Codes [3, 1] sort to [1, 3], and each becomes the TransportType with that code,
                // so codes with no match are dropped.
                val number = (data as List<Int>).sorted()
                val supportedTypes = number.mapNotNull { selectedType ->
                    val intValue = selectedType.toInt()
                    val matchedType = TransportType.values().firstOrNull { intValue == it.code }
                    matchedType
                }
                liveData.postValue(supportedTypes.toList())
            }
            else -> {
                val isEmpty = data.isEmpty()
                liveData.postValue(isEmpty)
            }
        }
    }

    override fun invoke(value: Any?) {
        when(kind) {
            5 -> liveData.postValue(true)
            // Kind 4 reaches the else branch of postList and posts whether the list is empty.
            0, 1, 2, 3, 4 -> postList(value as List<Any?>)
            else ->  setIfChanged(value)
        }
    }

}
