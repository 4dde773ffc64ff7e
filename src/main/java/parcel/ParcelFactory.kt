package parcel

import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import auth.AccountRequest
import auth.AuthRequest
import bundle.BundleHolder
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.Month
import com.google.android.material.datepicker.d_2
import com.google.android.material.timepicker.TimeModel
import com.evreren.transportvn.ui.routeview.RouteSection
import favorites.FavoriteRouteSection
import pairs.StringPair
import parcelfields.ColumnIndexHelper
import place.PlaceInfo
import routeinfo.RouteInfo
import status.ErrorInfo
import ticket.ParcelTicket

// One creator for several parcelable types; kind selects the type.
class ParcelFactory(val kind: Int) : Parcelable.Creator<Any> {
    /**
     * Reads must follow the exact order and field ids the writer used. The kind numbers here have
     * to stay in step with those in newArray below.
     */
    override fun createFromParcel(source: Parcel): Any {
        when (kind) {
            0 -> {
                var intent: Intent? = null
                var secondValue: Int = 0
                var firstValue: Int = 0
                // readHeader gives the position where this object's data ends. Fields are read
                // until dataPosition reaches it, and a field that never appears keeps its default
                // of 0 or null.
                val end = ColumnIndexHelper.readHeader(source)
                end@ do {
                    if (source.dataPosition() >= end) break@end
                    val header = source.readInt()
                    // The field id is the low 16 bits of the header
                    when (header and 0xFFFF) {
                        1 -> {
                            firstValue = ColumnIndexHelper.readIntField(source, header)
                        }
                        2 -> {
                            secondValue = ColumnIndexHelper.readIntField(source, header)
                        }
                        3 -> {
                            intent = ColumnIndexHelper.readParcelableField(source, header, Intent.CREATOR) as Intent?
                        }
                        else -> {
                            // Unknown ids are skipped rather than rejected, so data carrying extra
                            // fields still reads.
                            ColumnIndexHelper.skipField(source, header)
                        }
                    }
                } while (true)
                // Reached only after the loop has stopped at or past end.
                ColumnIndexHelper.checkEnd(source, end)
                return IntentEntry(firstValue, secondValue, intent)
            }
            1 -> {
                var text: String? = null
                var list: ArrayList<*>? = null
                val end = ColumnIndexHelper.readHeader(source)
                end@ do {
                    if (source.dataPosition() >= end) break@end
                    val header = source.readInt()
                    when (header and 0xFFFF) {
                        1 -> {
                            list = ColumnIndexHelper.readTypedListField(source, header)
                        }
                        2 -> {
                            text = ColumnIndexHelper.readStringField(source, header)
                        }
                        else -> {
                            ColumnIndexHelper.skipField(source, header)
                        }
                    }
                } while (true)
                ColumnIndexHelper.checkEnd(source, end)
                return NamedList(text, list)
            }
            2 -> {
                var firstValue: Int = 0
                var request: AccountRequest? = null
                val end = ColumnIndexHelper.readHeader(source)
                end@ do {
                    if (source.dataPosition() >= end) break@end
                    val header = source.readInt()
                    when (header and 0xFFFF) {
                        1 -> {
                            firstValue = ColumnIndexHelper.readIntField(source, header)
                        }
                        2 -> {
                            request = ColumnIndexHelper.readParcelableField(source, header, AccountRequest.CREATOR) as AccountRequest?
                        }
                        else -> {
                            ColumnIndexHelper.skipField(source, header)
                        }
                    }
                } while (true)
                ColumnIndexHelper.checkEnd(source, end)
                return AccountInfo(firstValue, request)
            }
            3 -> {
                var firstValue: Int = 0
                var request: AuthRequest? = null
                var error: ErrorInfo? = null
                val end = ColumnIndexHelper.readHeader(source)
                end@ do {
                    if (source.dataPosition() >= end) break@end
                    val header = source.readInt()
                    when (header and 0xFFFF) {
                        1 -> {
                            firstValue = ColumnIndexHelper.readIntField(source, header)
                        }
                        2 -> {
                            // Field 2 is the error and field 3 the request, while AuthInfo takes
                            // the error before the request.
                            error = ColumnIndexHelper.readParcelableField(source, header, ErrorInfo.CREATOR) as ErrorInfo?
                        }
                        3 -> {
                            request = ColumnIndexHelper.readParcelableField(source, header, AuthRequest.CREATOR) as AuthRequest?
                        }
                        else -> {
                            ColumnIndexHelper.skipField(source, header)
                        }
                    }
                } while (true)
                ColumnIndexHelper.checkEnd(source, end)
                return AuthInfo(firstValue, error, request)
            }
            4 -> {
                return PlaceInfo(source)
            }
            5 -> {
                return RouteInfo(source)
            }
            6 -> {
                // The read order is three months, the validator, then the first day of week. The
                // constructor takes the validator before the third month, so its argument order
                // differs from the read order.
                val firstMonth = source.readParcelable<Month>(Month::class.java.classLoader)
                val secondMonth = source.readParcelable<Month>(Month::class.java.classLoader)
                val thirdMonth = source.readParcelable<Month>(Month::class.java.classLoader)
                val validator = source.readParcelable<CalendarConstraints.DateValidator>(
                    CalendarConstraints.DateValidator::class.java.classLoader)
                val firstDayOfWeek = source.readInt()
                return CalendarConstraints(firstMonth, secondMonth, validator, thirdMonth, firstDayOfWeek)
            }
            7 -> {
                val value = source.readLong()
                return d_2(value)
            }
            8 -> {
                // Kotlin evaluates arguments left to right, so the first int read becomes the
                // first argument.
                return Month.create(source.readInt(), source.readInt())
            }
            9 -> {
                // Arguments are evaluated left to right, so the four ints map to the parameters in
                // the order they were written.
                return TimeModel(source.readInt(), source.readInt(), source.readInt(), source.readInt())
            }
            10 -> {
                var bundle: Bundle? = null
                val end = ColumnIndexHelper.readHeader(source)
                end@ do {
                    if (source.dataPosition() >= end) break@end
                    val header = source.readInt()
                    when (header and 0xFFFF) {
                        // Only field id 2 is taken; every other id, 1 included, is skipped.
                        2 -> {
                            bundle = ColumnIndexHelper.readBundleField(source, header)
                        }
                        else -> {
                            ColumnIndexHelper.skipField(source, header)
                        }
                    }
                } while (true)
                ColumnIndexHelper.checkEnd(source, end)
                return BundleHolder(bundle)
            }
            11 -> {
                return ParcelTicket(source)
            }
            12 -> {
                return FavoriteRouteSection(source.readInt(), source.readInt(), source.readString(), source.readString(),
                    source.readInt(), source.readInt())
            }
            // The last int is a presence flag. Nonzero means one more int follows, and zero gives
            // null and reads nothing further.
            13 -> {
                return RouteSection(source.readInt(), source.readString(), source.readString(), source.readInt(),
                    if (source.readInt() != 0) source.readInt() else null)
            }
            else -> {
                // Any kind outside 0 to 13, negatives included, reads a StringPair.
                return StringPair(source.readString(), source.readString())
            }
        }
    }

    /**
     * Each array keeps its specific element type at runtime, and the cast only widens the static
     * type. Storing an object of another class throws ArrayStoreException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> {
        when (kind) {
            0 -> return arrayOfNulls<IntentEntry>(size) as Array<Any?>
            1 -> return arrayOfNulls<NamedList>(size) as Array<Any?>
            2 -> return arrayOfNulls<AccountInfo>(size) as Array<Any?>
            3 -> return arrayOfNulls<AuthInfo>(size) as Array<Any?>
            4 -> return arrayOfNulls<PlaceInfo>(size) as Array<Any?>
            5 -> return arrayOfNulls<RouteInfo>(size) as Array<Any?>
            6 -> return arrayOfNulls<CalendarConstraints>(size) as Array<Any?>
            7 -> return arrayOfNulls<d_2>(size) as Array<Any?>
            8 -> return arrayOfNulls<Month>(size) as Array<Any?>
            9 -> return arrayOfNulls<TimeModel>(size) as Array<Any?>
            10 -> return arrayOfNulls<BundleHolder>(size) as Array<Any?>
            11 -> return arrayOfNulls<ParcelTicket>(size) as Array<Any?>
            12 -> return arrayOfNulls<FavoriteRouteSection>(size) as Array<Any?>
            13 -> return arrayOfNulls<RouteSection>(size) as Array<Any?>
            else -> return arrayOfNulls<StringPair>(size) as Array<Any?>
        }
    }
}
