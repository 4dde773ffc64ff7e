package app.timetable

import android.content.Context
import androidx.fragment.app.o0_2
import androidx.fragment.app.u0_2

/**
 * context may be null; fm is passed straight to the superclass.
 */
class TimetablePagerAdapter(val context: Context?, fm: o0_2): u0_2(fm)
