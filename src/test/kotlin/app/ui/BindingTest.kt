/*
 * Inflates the app's data-binding layouts in a themed AppCompatActivity under Robolectric, then
 * checks what rows and screens show and what taps report. show sets the content view and runs the
 * main looper, so RecyclerView lays out its rows. rows then reads each child's binding back
 * through DataBindingUtil. Tests that change LiveData or tap rows call idle again before reading,
 * since rebinding waits on the looper. resetTasks runs after every test, but only the routes test
 * starts SampleCity's tasks.
 */
package app.ui

import app.databinding.AboutUsBinding
import app.databinding.IconTextItemBinding
import app.databinding.IntTextBinding
import app.databinding.ProgressListBinding
import app.databinding.RouteSectionBinding
import app.databinding.RouteViewBinding
import app.databinding.SelectableTextBinding
import app.databinding.SpaceBinding
import app.databinding.SwitchBinding
import app.databinding.TextStateBinding
import app.databinding.TextViewBinding
import app.databinding.TimetableInfoBinding
import app.databinding.TimetableRouteBinding

import android.app.Application
import android.os.Looper
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.SampleCity
import app.analytics.Analytics
import app.navigation.AboutUsItem
import app.navigation.CitySection
import app.navigation.CompactToggleSection
import app.navigation.NavAdapter
import app.navigation.NavHeaderItem
import app.navigation.NavViewSection
import app.navigation.SelectCityItem
import app.navigation.SpaceItem
import app.routes.RepositoryProvider
import app.routeview.OnRouteClickListener
import app.routeview.RouteAdapter
import app.routeview.RouteViewModel2
import app.timetable.InformationSection
import app.timetable.StationAdapter
import app.timetable.StationItemViewHolder
import app.timetable.StationSection
import app.timetable.TimetableRowSection
import app.timetable.TimetableSection
import com.evreren.transportvn.R
import com.evreren.transportvn.networking.model.Information
import com.evreren.transportvn.ui.routeview.RouteSection
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.gson.Gson
import java.time.Duration
import javax.inject.Provider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import prefs.SettingsPrefs
import transit.schedule.City

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingTest {
    /**
     * The theme is set on the activity before setup creates its window and views.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
        .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
    private val inflater = LayoutInflater.from(activity)

    /**
     * Runs the main looper's tasks due within 100 ms of simulated time, letting posted layout and
     * binding work finish.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    private fun show(view: View) {
        activity.setContentView(view)
        idle()
    }

    private fun ViewGroup.kids() = (0 until childCount).map { getChildAt(it) }

    /**
     * Every row's root must carry a binding, or the !! throws; this fits rows inflated through
     * data binding.
     */
    private fun RecyclerView.rows() = kids().map { DataBindingUtil.getBinding<ViewDataBinding>(it)!! }

    private fun text(view: View) = (view as TextView).text.toString()

    @After
    fun resetTasks() = SampleCity.resetTasks()

    @Test
    fun drawerRowsBindTheirItemsAndReportTaps() {
        val tapped = mutableListOf<NavViewSection>()
        val compact = MutableLiveData(true)
        // The adapter records each item its rows pass on into tapped.
        val adapter = NavAdapter(0) { item: NavViewSection -> tapped += item }
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        list.adapter = adapter
        // One item for each row kind: header, about, compact toggle, space, the select-city label,
        // and two cities with Lviv selected.
        adapter.submitList(listOf(NavHeaderItem, AboutUsItem(), CompactToggleSection(compact), SpaceItem, SelectCityItem,
            CitySection(1, "Lviv", true), CitySection(2, "Rivne", false)))
        show(list)

        var rows = list.rows()
        // Each item kind has its own binding class, so the binding types follow the order of the
        // submitted list.
        assertEquals(listOf(TextViewBinding::class, IntTextBinding::class, SwitchBinding::class, SpaceBinding::class,
            TextStateBinding::class, SelectableTextBinding::class, SelectableTextBinding::class), rows.map { it::class })
        // Rows 1, 5 and 6 are the text rows: the about item and the two cities.
        assertEquals(listOf("About us", "Lviv", "Rivne"), listOf(1, 5, 6).map { text(rows[it].root) })
        val toggle = rows[2].root as SwitchMaterial
        assertTrue(toggle.isChecked)
        // The switch starts checked from compact, and clicking it writes the new state back into
        // the LiveData.
        toggle.performClick()
        assertEquals(false, compact.value)

        // The selected city is no news; another city moves the selection, a menu item is passed on.
        rows[5].root.performClick()
        // Only Rivne's tap reports a city; idle lets the list rebind before the next tap.
        rows[6].root.performClick()
        idle()
        rows[1].root.performClick()
        idle()
        assertEquals(listOf("Rivne", "AboutUsItem"), tapped.map { (it as? CitySection)?.cityName ?: it.javaClass.simpleName })
        // Rows are read again because the list has rebound since the selection moved.
        rows = list.rows()
        assertEquals(listOf(false, true), listOf(5, 6).map { rows[it].root.isSelected })
    }

    @Test
    fun timetableGridShowsHoursMinutesWithPastOnesDimmedAndNotes() {
        // The grid fragment's layout inflates as a ProgressListBinding, and its list gets a
        // NavAdapter built with the activity.
        val binding = DataBindingUtil.inflate<ProgressListBinding>(inflater, R.layout.timetable_grid_fragment, null, false)
        binding.itemList.adapter = NavAdapter(activity)
        // Without a lifecycle owner, the binding would not observe itemsData, and no rows would
        // appear.
        binding.lifecycleOwner = activity
        // One hour row holding a past 07:05 and an upcoming 07:40 with a STAR note, then a STAR
        // note section and a plain string.
        val items = MutableLiveData<List<Any>>(listOf(
            TimetableRowSection(0, 7, listOf(TimetableSection(7, 5, emptyList(), true), TimetableSection(7, 40, listOf(Information.STAR)))),
            InformationSection(Information.STAR, "school days only"), "Runs until 23:00"))
        binding.itemsData = items
        show(binding.root)

        val rows = binding.itemList.rows()
        val hour = rows[0] as TimetableRouteBinding
        assertEquals("7", text(hour.textView))
        assertEquals(0.5f, hour.textView.alpha)
        val minutes = (hour.iconView as ViewGroup).kids()
        // Minutes are padded to two characters with a leading space, and a STAR note adds "*"
        // after the minute.
        assertEquals(listOf(" 5", "40*"), minutes.map { text(it) })
        assertEquals(listOf(0.4f, 1f), minutes.map { it.alpha })
        val note = rows[1] as TimetableInfoBinding
        // The note row shows its marker as "00*", with its text after a dash.
        assertEquals(listOf("00*", "– school days only"), listOf(text(note.textView), text(note.iconView)))
        assertEquals("Runs until 23:00", text(rows[2].root))

        // The new list has a single plain-string row; idle lets the LiveData change rebind the
        // list.
        items.value = listOf("No departures")
        idle()
        assertEquals(listOf("No departures"), binding.itemList.rows().map { text(it.root) })
    }

    @Test
    fun rowsBoundBeforeTheirItemOrWithNoneShowNothing() {
        // A row's first pass may run before its item is set, and a null item is accepted.
        val rows = listOf(R.layout.main_route_transport_item, R.layout.nav_view_clickable_item, R.layout.nav_view_toggle_item,
            R.layout.timetable_row).map { DataBindingUtil.inflate<ViewDataBinding>(inflater, it, null, false) }
        // Variable id 0 is set to null on each layout, and bindings run at once, so the empty path
        // runs without any RecyclerView.
        rows.forEach { it.setVariable(0, null); it.executePendingBindings() }
        // The text rows end up empty instead of failing, and the hour row adds no minute views.
        assertEquals(listOf("", "", ""), listOf(text((rows[0] as IconTextItemBinding).textView), text(rows[1].root), text(rows[2].root)))
        assertEquals(0, ((rows[3] as TimetableRouteBinding).iconView as ViewGroup).childCount)
    }

    @Test
    fun stationRowsShowTheLineWithMinutesAndReportTaps() {
        val tapped = mutableListOf<StationSection>()
        // The adapter's click callback collects every tapped station.
        val adapter = StationAdapter { tapped += it }
        // The row's time comes from the fourth value: 5 for Vokzal reads "5 min", while the first
        // stop's 0 shows nothing.
        adapter.stations = listOf(StationSection(1, "Rynok", 0, 0, true), StationSection(2, "Opera", 2, 2, false),
            StationSection(3, "Vokzal", 3, 5, false))
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        list.adapter = adapter
        show(list)

        // Each child is cast to StationItemViewHolder to reach its binding.
        val rows = list.kids().map { list.getChildViewHolder(it) as StationItemViewHolder }
        assertEquals(listOf("Rynok", "Opera", "Vokzal"), rows.map { text(it.binding.stationName) })
        assertEquals(listOf("", "2 min", "5 min"), rows.map { text(it.binding.time) })
        // The selected first stop has the big circle, a middle stop the small one, the last the end one.
        val sizes = listOf(R.dimen.route_item_circle_big, R.dimen.route_item_circle_small, R.dimen.route_item_circle_first_last)
        // Widths are compared in whole pixels, the dimensions truncated to Int as layout params
        // hold them.
        assertEquals(sizes.map { activity.resources.getDimension(it).toInt() }, rows.map { it.binding.circle.layoutParams.width })
        rows[2].itemView.performClick()
        assertEquals(listOf("Vokzal"), tapped.map { it.name })
    }

    @Test
    fun routesScreenListsTheViewModelsRoutesAndReportsTheTappedOne() {
        // Only this test starts SampleCity's tasks; the class's @After resets them.
        SampleCity.runTasks()
        val city = SampleCity()
        val prefs = SettingsPrefs(activity.application, Gson(), Analytics())
        val host = MutableLiveData(City(1, "lviv/", 3.0, "Lviv", "Львів", true))
        // Number 2 picks the route view model, fed by the city's routes and stations, the host
        // LiveData and the prefs.
        val viewModel = RepositoryProvider(Any(), Provider { city.routes }, Provider { city.stations }, Provider { host },
            Provider { prefs }, 2).get() as RouteViewModel2
        val tapped = mutableListOf<RouteSection>()
        val binding = RouteViewBinding.inflate(inflater, null, false)
        binding.routeList.adapter = RouteAdapter(object : OnRouteClickListener {
            override fun onAddRouteClicked() {}
            override fun onRouteClicked(route: RouteSection, stop: Int?) { tapped += route }
        })
        binding.viewModel = viewModel
        binding.liveData = MutableLiveData(true)
        binding.lifecycleOwner = activity
        show(binding.root)

        // The first four rows alternate a type header with that type's first route; headers bind
        // IconTextItemBinding, and routes bind RouteSectionBinding with the number in iconView.
        val rows = binding.routeList.rows().take(4)
        assertEquals(listOf("Trams", "1", "Trolleybuses", "22"),
            rows.map { text(if (it is IconTextItemBinding) it.textView else (it as RouteSectionBinding).iconView) })
        // The title takes the host's "Lviv", not "Львів".
        assertEquals("Lviv", binding.toolbarView.title)
        // Row 1 is route "1"; its tap reaches onRouteClicked.
        rows[1].root.performClick()
        assertEquals(listOf("1"), tapped.map { it.routeNumber })
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(binding.routeList.visibility, binding.resultList.visibility))
    }

    @Test
    fun aboutTextFollowsItsLiveDataWithLinksClickable() {
        val binding = AboutUsBinding.inflate(inflater, null, false)
        // The value is HTML; the shown text drops the tags, so "<b>Lviv</b>" reads as "Lviv".
        val about = MutableLiveData("<b>Lviv</b> city transport")
        binding.vm = about
        binding.lifecycleOwner = activity
        show(binding.root)
        assertEquals("Lviv city transport", text(binding.contentView))
        // LinkMovementMethod lets taps on the text's links respond.
        assertTrue(binding.contentView.movementMethod is LinkMovementMethod)

        // The new value replaces the text once idle has run; only the link's text, not its
        // address, appears.
        about.value = "Timetables of <a href=\"https://example.com\">Lviv</a>"
        idle()
        assertEquals("Timetables of Lviv", text(binding.contentView))
    }
}
