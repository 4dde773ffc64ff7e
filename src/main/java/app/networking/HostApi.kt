package app.networking

import androidx.lifecycle.LiveData
import com.evreren.transportvn.networking.model.ApiResponse
import com.evreren.transportvn.networking.model.HostResponse
import retrofit2.http.GET

/**
 *
 * HTTP API declaration
 */
interface HostApi {
    /**
     *
     * Configure HTTP GET call to api/hosts and returning wrapped LiveData object
     */
    @GET("api/hosts")
    fun getHosts(): LiveData<ApiResponse<HostResponse>>
}
