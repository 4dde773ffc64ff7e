package app.navigation

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.RecyclerAdapterBase
import com.evreren.transportvn.R

/**
 * What the layouts bind through code: a list into its RecyclerView's adapter, and a waiting time.
 */
object BindingAdapters {

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun setItems(view: RecyclerView, items: List<*>?) {
        (view.adapter as? RecyclerAdapterBase<Any?>)?.submitList(items)
    }

    /** The minutes until an arrival; 0, which the bindings pass for none, shows nothing. */
    @JvmStatic
    fun setTimeText(view: TextView, minutes: Long) {
        view.text = if (minutes == 0L) "" else view.context.getString(R.string.timetable_stations_time, minutes.toInt())
    }
}
