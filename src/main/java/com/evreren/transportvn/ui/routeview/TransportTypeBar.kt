/*
 * Shows a row of image buttons, one per (transport type, selected) pair, letting the user toggle
 * each type on or off. Assigning transportTypes throws away and rebuilds every button, and a click
 * flips the button's selection, restyles it and reports the type and new state to listener. A
 * button is matched to its type by its child index, so the children have to stay in list order.
 */
package com.evreren.transportvn.ui.routeview

import app.routeview.TransportTypeListener

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout

import com.evreren.transportvn.R

import transport.TransportType

import util.TransportStyles

import androidx.core.content.ContextCompat

class TransportTypeBar(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {
    /**
     * A button whose index falls outside the current list is ignored before anything changes; e.g.
     * the third child, index 2, maps to transportTypes[2].first.
     */
    val transportTypeClickListener = View.OnClickListener { view ->
        val imgBtn = view as ImageButton
        val newValue = !imgBtn.isSelected

        // Buttons are added in the same order as the transport types
        val transportType =
            transportTypes?.getOrNull(indexOfChild(view))?.first ?: return@OnClickListener
        imgBtn.isSelected = newValue
        styleTransportButton(imgBtn, transportType)


        listener?.onTransportTypeUpdate(transportType, newValue)
    }

    /**
     * Tint depends on isSelected, so selection must be set before this call.
     */
    fun styleTransportButton(imgBtn: ImageButton, transportType: TransportType) {
        val icon = TransportStyles.getTransportStyle(transportType).iconRes
        imgBtn.setImageResource(icon)
        val acColor =
            if (imgBtn.isSelected) R.color.colorAccent else R.color.colorPrimary
        imgBtn.setColorFilter(ContextCompat.getColor(context, acColor))
    }

    /**
     * The list is stored before rebuilding so clicks read the new one; null or empty leaves no
     * buttons, and rebuilding never notifies listener.
     */
    var transportTypes: List<Pair<TransportType, Boolean>>? = null
        set(transportTypes) {
            field = transportTypes
            removeAllViews()
            if (transportTypes.isNullOrEmpty()) return

            val inflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

            for ((pos, transportType) in transportTypes.withIndex()) {
                val btn = inflater.inflate(
                    R.layout.main_fragment_transport_type_btn, this, false
                ) as ImageButton
                btn.isSelected = transportType.second

                styleTransportButton(btn, transportType.first)

                btn.setOnClickListener { transportTypeClickListener.onClick(it) }

                // Inserting at pos keeps each child index equal to its list index.
                addView(btn, pos)
            }
        }

    /**
     * With no listener, clicks still toggle and restyle but report nothing.
     */
    var listener: TransportTypeListener? = null

}
