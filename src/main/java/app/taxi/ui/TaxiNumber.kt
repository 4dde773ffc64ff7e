/*
 * Pairs a title with a number string; Parcelize generates its Parcelable code.
 */
package app.taxi.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TaxiNumber(val title: String, val number: String) : Parcelable
