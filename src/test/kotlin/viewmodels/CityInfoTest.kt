/*
 * Checks the taxi and settings view models built over the sample city's database. Taxi services
 * become groups titled by name with their phone numbers, and the groups follow the taxi table. The
 * about text comes from the settings.
 */
package viewmodels

import android.app.Application
import app.SampleCity
import app.latest
import app.routes.SettingsRepository
import app.routes.TaxiRepository
import app.taxi.ui.TaxiNumberViewModel
import javax.inject.Provider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CityInfoTest {
    @Before
    fun runTasks() = SampleCity.runTasks()

    @After
    fun resetTasks() = SampleCity.resetTasks()

    @Test
    fun taxiServicesWithTheirNumbersAndTheAboutText() {
        val city = SampleCity()
        val taxis = ViewModelProviderFactory(Any(), Provider { TaxiRepository(city.db.taxiDao()) }, 1).get() as TaxiNumberViewModel
        val groups = taxis.taxiGroups.latest()!!
        assertEquals(listOf("Taxi One", "City Cab"), groups.map { it.title })
        assertEquals(listOf("1551", "+380 32 000 1551"), groups[0].items.map { it.number })
        // After an empty list is inserted, the view model reports no groups at all, so the list
        // follows the table.
        city.db.taxiDao().insert(emptyList<Any>())
        assertEquals(emptyList<Any>(), taxis.taxiGroups.latest())

        val about = ViewModelProviderFactory(Any(), Provider { SettingsRepository(city.db.settingDao()) }, 0).get() as SettingsViewModel
        // Only the start of the HTML text is compared.
        assertTrue(about.liveData.latest()!!.startsWith("<p>Lviv city transport timetable.</p>"))
    }
}
