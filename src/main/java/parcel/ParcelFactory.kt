/*
 * Turns a Parcel back into an object, with the integer kind fixed at construction choosing which
 * type to build. createFromParcel either hands the parcel to another type's CREATOR, builds one of
 * two route types by reading fields directly, or throws UnsupportedOperationException. newArray
 * returns a null-filled array whose element type follows the same kind. A Parcel holds no field
 * names, so the reads for kinds 12 and 13 must follow the exact order in which those objects were
 * written.
 */
package parcel

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.signin.internal.zaa as IntentEntry
import com.google.android.gms.signin.internal.zag as NamedList
import com.google.android.gms.signin.internal.zai as AccountInfo
import com.google.android.gms.signin.internal.zak as AuthInfo
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointForward
import com.evreren.transportvn.ui.routeview.RouteSection
import favorites.FavoriteRouteSection

// One creator for several parcelable types; kind selects the type.
// Kinds 12 and 13 are the app's; the others were library parcels: those whose class is public hand
// on to its creator, and those whose class is not public or not known (4, 5, 8, 9, 10, 11 and the
// default) are not read here.
class ParcelFactory(val kind: Int) : Parcelable.Creator<Any> {
    /**
     * Each read moves the parcel's position forward, so every branch assumes source starts at the
     * beginning of one object.
     */
    override fun createFromParcel(source: Parcel): Any {
        when (kind) {
            0 -> {
                return IntentEntry.CREATOR.createFromParcel(source)
            }
            1 -> {
                return NamedList.CREATOR.createFromParcel(source)
            }
            2 -> {
                return AccountInfo.CREATOR.createFromParcel(source)
            }
            3 -> {
                return AuthInfo.CREATOR.createFromParcel(source)
            }
            4, 5 -> {
                throw UnsupportedOperationException("kind $kind")
            }
            6 -> {
                return CalendarConstraints.CREATOR.createFromParcel(source)
            }
            7 -> {
                return DateValidatorPointForward.CREATOR.createFromParcel(source)
            }
            8, 9, 10, 11 -> {
                throw UnsupportedOperationException("kind $kind")
            }
            12 -> {
                // The fields are read as int, int, string, string, int, int in that order, and a
                // null string in the parcel fails the !! with NullPointerException.
                return FavoriteRouteSection(source.readInt(), source.readInt(), source.readString()!!, source.readString()!!,
                    source.readInt(), source.readInt())
            }
            13 -> {
                // The fifth value is an optional int stored behind a flag int, and the value
                // follows only when the flag is nonzero; for example, flag 0 gives null and reads
                // nothing more, while flag 1 then 42 gives 42.
                return RouteSection(source.readInt(), source.readString()!!, source.readString()!!, source.readInt(),
                    if (source.readInt() != 0) source.readInt() else null)
            }
            else -> {
                throw UnsupportedOperationException("kind $kind")
            }
        }
    }

    /**
     * The cast is unchecked because Kotlin arrays are invariant, and at runtime the array keeps
     * its narrower element type, so storing an object of another type into it fails with
     * ArrayStoreException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> {
        when (kind) {
            0 -> return arrayOfNulls<IntentEntry>(size) as Array<Any?>
            1 -> return arrayOfNulls<NamedList>(size) as Array<Any?>
            2 -> return arrayOfNulls<AccountInfo>(size) as Array<Any?>
            3 -> return arrayOfNulls<AuthInfo>(size) as Array<Any?>
            // Even the kinds that createFromParcel rejects get an array of plain Any here, so
            // newArray returns for every kind.
            4 -> return arrayOfNulls<Any>(size) as Array<Any?>
            5 -> return arrayOfNulls<Any>(size) as Array<Any?>
            6 -> return arrayOfNulls<CalendarConstraints>(size) as Array<Any?>
            7 -> return arrayOfNulls<DateValidatorPointForward>(size) as Array<Any?>
            8 -> return arrayOfNulls<Any>(size) as Array<Any?>
            9 -> return arrayOfNulls<Any>(size) as Array<Any?>
            10 -> return arrayOfNulls<Any>(size) as Array<Any?>
            11 -> return arrayOfNulls<Any>(size) as Array<Any?>
            12 -> return arrayOfNulls<FavoriteRouteSection>(size) as Array<Any?>
            13 -> return arrayOfNulls<RouteSection>(size) as Array<Any?>
            else -> return arrayOfNulls<Any>(size) as Array<Any?>
        }
    }
}
