/*
 * Turns the host list from a network response into City entries and marks one of them as selected.
 * The stored selection comes from HostDao, and a city preference read from SettingsPrefs is used
 * only once. The result is a new list in which the chosen city is replaced by a copy flagged as
 * selected.
 */
package app.routes

import app.common.AppExecutors
import app.common.HostType
import app.database.dao.HostDao
import app.networking.HostApi
import app.util.withSelected
import com.evreren.transportvn.networking.model.HostResponse
import prefs.SettingsPrefs
import transit.schedule.City

class HostRepository(
    val appExecutors: AppExecutors,
    val hostsClient: HostApi,
    val hostDao: HostDao,
    val prefHelper: SettingsPrefs
) {
    // Maps the hosts to cities and marks one as selected: the stored one, else the one
    // from the city preference, else the first.
    fun mergeHosts(hosts: HostResponse): List<City> {
        with(hosts) {
            // Returning early here keeps cityList[0] below from being read on an empty list.
            if (this.hosts.isEmpty()) return emptyList()
            val cityList = this.hosts.map {
                City(
                    it.hostID,
                    it.url,
                    it.version,
                    it.en,
                    it.ua,
                    false
                )
            }
            val selected = hostDao.getSelectedHost()
            val prefCity = prefHelper.cityIdPref?.let { id ->
                if (id >= 0 && id < HostType.values().size) {
                    val hostType = HostType.values()[id]
                    cityList.firstOrNull { it.en.lowercase() == hostType.name.lowercase() }.also {
                        // also runs whether or not a name matched, so an in-range preference is
                        // reset to -1 after one read.
                        prefHelper.cityIdPref = -1
                    }
                } else null
            }
            val selectedHost = cityList.firstOrNull {
                if (selected != null) {
                    it.id == selected.id
                } else {
                    false
                }
            } ?: (prefCity ?: cityList[0])
            val selectedHostCopy = selectedHost.withSelected(true)
            return cityList.map {
                // Matching uses equals, so every element equal to the chosen city is replaced by
                // the selected copy.
                if (it == selectedHost) {
                    selectedHostCopy
                } else {
                    it
                }
            }
        }
    }
}
