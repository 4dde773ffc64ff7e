/*
 * Builds, for Robolectric tests, one city's Room database from tab-separated files under
 * CityServer.SAMPLE_DATA, then the route and station repositories over it. rows() reads a table
 * file and turns its header line into the keys of every later row, and the small int and flag
 * readers turn those maps into entity objects before each DAO insert. Tests call runTasks before
 * building a SampleCity and resetTasks afterwards, because the delegate is set on the process-wide
 * ArchTaskExecutor instance. latest() reads a LiveData only after the main looper has run what was
 * posted.
 */
package app

import android.os.Handler
import android.os.Looper
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import androidx.lifecycle.LiveData
import androidx.room.Room
import app.common.AppExecutors
import app.routes.RouteRepository
import app.routes.StationIntervalRepository
import cityserver.CityServer
import com.evreren.transportvn.database.AppDatabase
import java.nio.file.Files
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import transit.schedule.RouteItem
import transit.schedule.Setting
import transit.schedule.StartTime
import transit.schedule.RouteInterval
import transit.schedule.StationInfo
import transit.schedule.StationInterval
import transit.schedule.Taxi

/**
 * Test helper: a city's database filled with a city of the stand-in server's sample data, the
 * repositories on it, and tasks (Room, AppExecutors) that run at once on the test thread, while
 * LiveData's posts wait for the main looper, as in the app.
 */
class SampleCity(city: String = "lviv") {
    /**
     * Each city has its own folder, and each table is the file named after it with a .tsv ending.
     */
    private val folder = CityServer.SAMPLE_DATA.resolve(city)
    private fun rows(table: String): List<Map<String, String>> {
        // Blank lines and lines that start with # are dropped before the header is taken, so they
        // may stand above it. An empty file makes lines[0] throw.
        val lines = Files.readAllLines(folder.resolve("$table.tsv")).filter { it.isNotBlank() && !it.startsWith("#") }
        val keys = lines[0].split("\t")
        // zip stops at the shorter list, so a row with fewer cells lacks the trailing keys. For
        // example, header a, b and row 7 give {a=7}, and then int("b") is 0 and flag("b") is
        // false.
        return lines.drop(1).map { line -> keys.zip(line.split("\t")).toMap() }
    }
    /**
     * A missing key gives 0, while a cell that is present but not a number throws
     * NumberFormatException.
     */
    private fun Map<String, String>.int(key: String) = this[key]?.toInt() ?: 0
    /**
     * Only the exact text true counts; any other text, or a missing key, is false.
     */
    private fun Map<String, String>.flag(key: String) = this[key] == "true"

    /**
     * allowMainThreadQueries lets the inserts below run on the test thread. The file name follows
     * the city, so two cities get separate databases.
     */
    val db: AppDatabase = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java, "$city.db")
        .allowMainThreadQueries().build().apply {
            routeDao().insert(rows("routes").map {
                // The !! makes a row without a name or number fail at once. A missing
                // reverseRouteID becomes 0, not null.
                RouteItem(it.int("routeID"), it["nameOfRoute"]!!, it["nameOfRouteEng"]!!, it["numberOfRoute"]!!,
                    it.int("typeTransportID"), it.int("number"), it.int("reverseRouteID"), it.flag("isShown"))
            })
            nameOfStationDao().insert(rows("stations").map {
                StationInfo(it.int("nameOfStationID"), it.int("routeID"), it["name"]!!, it.int("numberOfStation"), it["interval"]!!)
            })
            intervalDao().insert(rows("intervals").map {
                RouteInterval(it.int("intervalID"), it.int("routeID"), it["startTime"], it["endTime"], it.flag("weekend"))
            })
            stationIntervalDao().insert(rows("stationintervals").map {
                StationInterval(it.int("stationIntervalID"), it.int("intervalID"), it.int("nameOfStationID"), it["interval"])
            })
            startTimeDao().insert(rows("starttimes").map {
                // The sixth, eighth and ninth arguments are fixed values and are not read from the
                // file.
                StartTime(it.int("startTimeID"), it.int("routeID"), it["time"]!!, it.flag("weekend"), it.int("number"),
                    false, it.flag("inDepot"), 0, 0, it.int("information"))
            })
            // setting.tsv has no header and holds one key and value per line. A line without a tab
            // maps its key to null, and when a key repeats, the last line wins.
            val s = Files.readAllLines(folder.resolve("setting.tsv")).map { it.split("\t") }.associate { it[0] to it.getOrNull(1) }
            settingDao().insert(listOf(Setting(s["winter"] == "true", s["text"], s["textUnderline"], s["textInDepo"],
                s["emptySchedule"], s["city"], s["about"], s["phone"], s["transport"]?.toInt(), s["deviationNote"],
                s["star"], s["cNote"], s["hNote"], s["bNote"], s["dNote"], s["mNote"])))
            // numbers is split on a comma followed by a space, so "a,b" without the space stays
            // one entry.
            taxiDao().insert(rows("taxis").map { Taxi(it["name"]!!, it["numbers"]!!.split(", ")) })
        }

    /**
     * All three executors run each task at once on the calling thread, so repository work is done
     * before the call returns.
     */
    val executors = AppExecutors(Runnable::run, Runnable::run, Runnable::run)
    val routes = RouteRepository(db.routeDao())
    val stations = StationIntervalRepository(db.nameOfStationDao(), db.intervalDao(), db.stationIntervalDao(), executors)

    companion object {
        // Disk work runs inline and every thread counts as main, but posts go to the main looper.
        // A posted value therefore shows only after the test idles the looper, as latest does.
        fun runTasks() = ArchTaskExecutor.getInstance().setDelegate(object : TaskExecutor() {
            override fun executeOnDiskIO(runnable: Runnable) = runnable.run()
            override fun postToMainThread(runnable: Runnable) {
                Handler(Looper.getMainLooper()).post(runnable)
            }
            override fun isMainThread() = true
        })

        // Passing null puts back the default executor.
        fun resetTasks() = ArchTaskExecutor.getInstance().setDelegate(null)
    }
}

/** The value once the main looper has run what is posted, observed for as long as the test runs. */
fun <T> LiveData<T>.latest(): T? {
    // The empty observer makes the LiveData active, so Room queries and mediator sources start. It
    // stays registered afterwards.
    observeForever {}
    // idle runs everything posted so far, postValue updates included, before value is read.
    shadowOf(Looper.getMainLooper()).idle()
    return value
}
