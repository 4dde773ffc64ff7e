package app.networking

import androidx.lifecycle.MutableLiveData
import com.evreren.transportvn.networking.model.ApiResponse
import java.util.concurrent.atomic.AtomicBoolean
import retrofit2.Call

/**
 * The LiveData a LiveData-returning API method gives: the call runs once, when the first observer
 * becomes active, and its result is posted as an ApiResponse (see ApiCallback).
 */
class ResponseLiveData(private val call: Call<Any>) : MutableLiveData<ApiResponse<Any>>() {
    private val started = AtomicBoolean(false)

    override fun onActive() {
        super.onActive()
        if (started.compareAndSet(false, true)) {
            call.enqueue(ApiCallback(this))
        }
    }
}
