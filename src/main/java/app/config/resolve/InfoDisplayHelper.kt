package app.config.resolve

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.text.style.SuperscriptSpan
import android.text.style.UnderlineSpan
import android.widget.TextView
import com.evreren.transportvn.networking.model.Information

/**
 * Shows a departure's minutes (or a note's sample) with its note marks: underlined for UNDERLINE,
 * bold for IN_DEPOT, and the sign of each other note raised after the text.
 */
object InfoDisplayHelper {

    @JvmStatic
    fun display(view: TextView, text: String, info: List<*>?) {
        val shown = SpannableStringBuilder(text)
        info?.forEach {
            when (it) {
                Information.UNDERLINE -> shown.setSpan(UnderlineSpan(), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                Information.IN_DEPOT -> shown.setSpan(StyleSpan(Typeface.BOLD), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                is Information -> if (it != Information.NONE) {
                    val start = shown.length
                    shown.append(it.description)
                    shown.setSpan(SuperscriptSpan(), start, shown.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    shown.setSpan(RelativeSizeSpan(0.7f), start, shown.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }
        view.text = shown
    }

    @JvmStatic
    fun setInformationText(view: TextView, text: String, info: List<Information?>) = display(view, text, info)
}
