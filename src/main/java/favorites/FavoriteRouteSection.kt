/*
 * Holds one favorite route at a station, with its number, name and two image resources, and can be
 * passed between Android components as a Parcelable. writeToParcel writes the six constructor
 * values in a fixed order, and any reader must read them back in that same order.
 */
package favorites

import android.os.Parcel
import android.os.Parcelable
import parcel.ParcelFactory

data class FavoriteRouteSection(
    val routeId: Int,
    val stationId: Int,
    @JvmField
    val routeNumber: String,
    @JvmField
    val routeName: String,
    @JvmField
    val transportImage: Int,
    @JvmField
    val transportImageBackground: Int
) : Parcelable {
    /**
     * timeFrom and timeTo are declared outside the constructor, so equals, hashCode and copy
     * ignore them, and writeToParcel does not write them.
     */
    @JvmField
    var timeFrom: Long? = null
    @JvmField
    var timeTo: Long? = null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(this.routeId)
        out.writeInt(this.stationId)
        out.writeString(this.routeNumber)
        out.writeString(this.routeName)
        out.writeInt(this.transportImage)
        out.writeInt(this.transportImageBackground)
    }

    companion object {
        @JvmField val CREATOR = ParcelFactory (12)
    }
}
