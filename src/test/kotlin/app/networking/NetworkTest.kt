/*
 * Checks the app's Retrofit setup against a local CityServer. It covers the hosts list fetched
 * from the host base url, each timetable endpoint of a city decoded into its DTO, and the two
 * kinds of error response. startServer sets host_base_url to the server's address before a test
 * asks NetworkConfigProvider for the host base url with HostBaseUrlShadow installed, and
 * stopServer clears it again. retrofit(baseUrl) builds the client as the app does. hostsFrom polls
 * the LiveData that HostApi returns, idling the main looper each time, whereas the timetable calls
 * use execute() and block.
 */
package app.networking

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import api.ResultCallAdapterFactory
import app.module.NetworkModule
import cityserver.CityServer
import com.evreren.transportvn.HostBaseUrlShadow
import com.evreren.transportvn.networking.NetworkConnectionException
import com.evreren.transportvn.networking.model.ApiErrorResponse
import com.evreren.transportvn.networking.model.ApiResponse
import com.evreren.transportvn.networking.model.ApiSuccessResponse
import com.evreren.transportvn.networking.model.HostResponse
import com.google.gson.Gson
import java.net.ServerSocket
import javax.inject.Provider
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Converter
import retrofit2.Retrofit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [HostBaseUrlShadow::class])
class NetworkTest {
    /**
     * Each test gets a fresh server, set in startServer.
     */
    private lateinit var server: CityServer

    @Before
    fun startServer() {
        server = CityServer.start(0)
        System.setProperty("host_base_url", server.baseUrl())
    }

    @After
    fun stopServer() {
        System.clearProperty("host_base_url")
        server.stop()
    }

    // Retrofit as di/MultiProvider kinds 1 and 2 build it, from the network providers
    private fun retrofit(baseUrl: String): Retrofit {
        val gson = ServiceProvider(0, Any()).get() as Gson
        return Retrofit.Builder().baseUrl(baseUrl)
            .client(ServiceProvider(1, Any()).get() as OkHttpClient)
            .addConverterFactory(NetworkConfigProvider(NetworkModule(), Provider { gson }, 1).get() as Converter.Factory)
            .addCallAdapterFactory(ResultCallAdapterFactory())
            .build()
    }

    private fun hostsFrom(baseUrl: String): ApiResponse<HostResponse> {
        val hosts: LiveData<ApiResponse<HostResponse>> = retrofit(baseUrl).create(HostApi::class.java).getHosts()
        hosts.observeForever {}
        // There are up to 500 polls about 10 ms apart, so roughly five seconds in all.
        for (i in 0 until 500) {
            // Returns as soon as any response, success or error, has been posted.
            hosts.value?.let { return it }
            Thread.sleep(10)
            // Idling lets a value posted to the main thread land in hosts.value.
            shadowOf(Looper.getMainLooper()).idle()
        }
        throw AssertionError("no answer")
    }

    @Test
    fun hostsAndCityTimetableAreFetchedIntoTheDtos() {
        // Kind 0 yields the host base url as a String, read under the shadow named in @Config.
        val hostBaseUrl = NetworkConfigProvider(NetworkModule(), Provider { RuntimeEnvironment.getApplication() }, 0).get()
        val hosts = (hostsFrom(hostBaseUrl as String) as ApiSuccessResponse).body.hosts
        assertEquals(listOf(1, 2), hosts.map { it.hostID })
        // Host urls are absolute: the server's base url followed by the city's path.
        assertEquals(server.baseUrl() + "lviv/", hosts[0].url)
        assertEquals(3.0, hosts[0].version, 0.0)
        assertEquals("Львів", hosts[0].ua)

        // Each host's url is itself the base url of that city's TransitApi.
        val lviv = retrofit(hosts[0].url).create(TransitApi::class.java)
        val routes = lviv.getRoutes().execute().body()!!.routesDtoList
        assertEquals(listOf(101, 102, 103, 104, 105, 106), routes.map { it.routeID })
        assertEquals(102, routes[0].reverseRouteID)
        assertEquals("3A", routes[4].numberOfRoute)
        assertEquals("Market Square", lviv.getStations().execute().body()!!.stationsDtoList[2].name)
        assertEquals(1012, lviv.getStationIntervals().execute().body()!!.stationIntervalsDtoList[1].nameOfStationID)
        val startTimes = lviv.getStartTimes().execute().body()!!.startTimeDtoList
        // The time, inDepot and information fields are compared as text, so a single assertion
        // covers all three.
        assertEquals(listOf("22:10:00", "true", "1"), startTimes[2].run { listOf(time, inDepot.toString(), information.toString()) })
        assertTrue(startTimes[3].weekend)
        assertEquals("10:00:00", lviv.getIntervals().execute().body()!!.intervalsDtoList[0].endTime)
        assertEquals(listOf("1551", "+380 32 000 1551"), lviv.getTaxis().execute().body()!!.taxiDtoList[0].numbers)
        val setting = lviv.getSetting().execute().body()!!.settingsDto
        // The about text keeps its HTML markup through decoding.
        assertTrue(setting.about.contains("<a href=\"https://example.org/lviv\">"))
        assertEquals(7, setting.transport)
    }

    @Test
    fun unreachableServerIsAConnectivityErrorAndAnHttpErrorCarriesItsBody() {
        // A port freed right after binding has no listener, so the call fails to connect and comes
        // back as a NetworkConnectionException.
        val closedPort = ServerSocket(0).use { it.localPort }
        val unreachable = hostsFrom("http://127.0.0.1:$closedPort/") as ApiErrorResponse
        assertTrue(unreachable.exception is NetworkConnectionException)

        // A path the server has no city for gets an HTTP error. The exception's message is the
        // text of the response body.
        val notFound = hostsFrom(server.baseUrl() + "nocity/") as ApiErrorResponse
        assertEquals("Not found: /nocity/api/hosts", notFound.exception.message)
    }
}
