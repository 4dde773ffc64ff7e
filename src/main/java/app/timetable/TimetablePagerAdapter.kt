package app.timetable

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.evreren.transportvn.R
import com.evreren.transportvn.ui.timetable.TimetableStationsFragment
import com.evreren.transportvn.ui.timetable.TimetableWeekdayFragment
import com.evreren.transportvn.ui.timetable.TimetableWeekendFragment

/**
 * context may be null; fm is passed straight to the superclass.
 * The pages: the weekday grid, the weekend grid and the route's stations; context names their tabs.
 */
class TimetablePagerAdapter(var context: Context?, fm: FragmentManager): FragmentPagerAdapter(fm) {

    constructor(fm: FragmentManager) : this(null, fm)

    override fun getCount(): Int = 3

    override fun getItem(position: Int): Fragment = when (position) {
        0 -> TimetableWeekdayFragment()
        1 -> TimetableWeekendFragment()
        else -> TimetableStationsFragment()
    }

    override fun getPageTitle(position: Int): CharSequence? = context?.getString(
        when (position) {
            0 -> R.string.timetable_tab_weekdays
            1 -> R.string.timetable_tab_weekends
            else -> R.string.timetable_tab_stations
        }
    )
}
