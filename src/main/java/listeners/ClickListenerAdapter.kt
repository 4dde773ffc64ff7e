package listeners

import android.view.View
import app.taxi.ui.TaxiNumber
import app.taxi.ui.TaxiNumberViewHolder

/**
 * A tap on a taxi number's row: hands the number to the row's callback. 1 is the only [kind] the
 * app makes.
 */
class ClickListenerAdapter(
    private val kind: Int,
    private val holder: TaxiNumberViewHolder,
    private val item: TaxiNumber
) : View.OnClickListener {

    override fun onClick(v: View) {
        holder.childClicked(item)
    }
}
