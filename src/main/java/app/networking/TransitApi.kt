package app.networking

import com.evreren.transportvn.networking.model.IntervalsResponse
import com.evreren.transportvn.networking.model.NameOfStationResponse
import com.evreren.transportvn.networking.model.RouteResponse
import com.evreren.transportvn.networking.model.SettingResponse
import com.evreren.transportvn.networking.model.StartTimeResponse
import com.evreren.transportvn.networking.model.StationIntervalsResponse
import com.evreren.transportvn.networking.model.TaxisResponse
import retrofit2.Call
import retrofit2.http.GET

/**
 *
 * HTTP API declaration
 */
interface TransitApi {
    /**
     * Configure HTTP GET call to api/routes and returning the call
     */
    @GET("api/routes")
    fun getRoutes(): Call<RouteResponse>

    /**
     * Configure HTTP GET call to api/stations and returning the call
     */
    @GET("api/stations")
    fun getStations(): Call<NameOfStationResponse>

    /**
     * Configure HTTP GET call to api/stationintervals and returning the call
     */
    @GET("api/stationintervals")
    fun getStationIntervals(): Call<StationIntervalsResponse>

    /**
     * Configure HTTP GET call to api/starttimes and returning the call
     */
    @GET("api/starttimes")
    fun getStartTimes(): Call<StartTimeResponse>


    /**
     * Configure HTTP GET call to api/intervals and returning the call
     */
    @GET("api/intervals")
    fun getIntervals(): Call<IntervalsResponse>

    /**
     * Configure HTTP GET call to api/taxis and returning the call
     */
    @GET("api/taxis")
    fun getTaxis(): Call<TaxisResponse>

    /**
     * Configure HTTP GET call to api/setting and returning the call
     */
    @GET("api/setting")
    fun getSetting(): Call<SettingResponse>


}
