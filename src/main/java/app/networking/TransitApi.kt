package app.networking

import com.evreren.transportvn.networking.model.IntervalsResponse
import com.evreren.transportvn.networking.model.NameOfStationResponse
import com.evreren.transportvn.networking.model.RouteResponse
import com.evreren.transportvn.networking.model.SettingResponse
import com.evreren.transportvn.networking.model.StartTimeResponse
import com.evreren.transportvn.networking.model.StationIntervalsResponse
import com.evreren.transportvn.networking.model.TaxisResponse
import retrofit2.Call as c_2
import retrofit2.http.GET as f_2

/**
 *
 * HTTP API declaration
 */
interface TransitApi {
    /**
     * Configure HTTP GET call to api/routes and returning the call
     */
    @f_2("api/routes")
    fun getRoutes(): c_2<RouteResponse>

    /**
     * Configure HTTP GET call to api/stations and returning the call
     */
    @f_2("api/stations")
    fun getStations(): c_2<NameOfStationResponse>

    /**
     * Configure HTTP GET call to api/stationintervals and returning the call
     */
    @f_2("api/stationintervals")
    fun getStationIntervals(): c_2<StationIntervalsResponse>

    /**
     * Configure HTTP GET call to api/starttimes and returning the call
     */
    @f_2("api/starttimes")
    fun getStartTimes(): c_2<StartTimeResponse>


    /**
     * Configure HTTP GET call to api/intervals and returning the call
     */
    @f_2("api/intervals")
    fun getIntervals(): c_2<IntervalsResponse>

    /**
     * Configure HTTP GET call to api/taxis and returning the call
     */
    @f_2("api/taxis")
    fun getTaxis(): c_2<TaxisResponse>

    /**
     * Configure HTTP GET call to api/setting and returning the call
     */
    @f_2("api/setting")
    fun getSetting(): c_2<SettingResponse>


}
