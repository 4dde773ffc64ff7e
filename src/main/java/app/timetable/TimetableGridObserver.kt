/*
 * Reacts to LiveData values for a TimetableGridFragment. For type 0 or 1 the value is cast to Int
 * and posted to itemList inside an ActionRunnable, to run later on the UI thread; any other type
 * hides the progress bar.
 */
package app.timetable

import androidx.lifecycle.Observer
import app.ui.dispatch.ActionRunnable
import com.evreren.transportvn.ui.timetable.TimetableGridFragment

class TimetableGridObserver(val fragment: TimetableGridFragment, val type: Int): Observer<Any> {

	override fun onChanged(data: Any) {
			when (type) {
				0 -> fragment.getBinding().itemList.post(ActionRunnable(fragment, (data as Int), 2))
				1 -> {
					val position = data as Int
					fragment.getBinding().itemList.post(ActionRunnable(fragment, position, 2))
				}
				else -> {
					fragment.getBinding().progressBar.hide()
				}
			}
	}
}
