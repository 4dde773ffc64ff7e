/*
 * Reads many parcelable types through one Parcelable.Creator, with the Int given to the
 * constructor choosing the type in both createFromParcel and newArray. Selectors 0 to 16 pass the
 * Parcel to that type's own Parcel constructor. Selectors 17 and up decode a field-keyed layout
 * inline through ColumnIndexHelper: open the object header to get an end position, read int keys
 * until that position, send each key to a typed reader or to skipField, close the header, then
 * build the object. Any selector outside 0 to 28, negatives included, takes the else branch and
 * yields AppState.
 */
package androidx.activity.result

import android.location.Location
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import androidx.appcompat.widget.s0_2
import androidx.fragment.app.k0_2
import androidx.fragment.app.q0_2
import androidx.fragment.app.v0_2
import androidx.recyclerview.widget.b0_2
import androidx.recyclerview.widget.p1_2
import androidx.recyclerview.widget.q1
import androidx.versionedparcelable.ParcelImpl
import model.AppState
import model.Counter
import model.Entry
import model.Flags
import model.LocationRequestData
import model.LocationSettings
import model.Marker
import model.Session
import model.Tag
import model.Timeline
import model.Token
import state.UiState
import connection.ConnectionInfo
import connection.ConnectionState
import safeparcel.ColumnIndexHelper
import holder.ParcelHolder
import geometry.Bounds
import geometry.Position
import geometry.Range

// Shared Parcelable.Creator; the value of [a] selects which parcelable type is read and created.
class a_2(@JvmField val a: Int) : Parcelable.Creator<Any> {
    /**
     * The same selector must be used here and in newArray, so that an array built by newArray can
     * hold what this method returns for that selector.
     */
    override fun createFromParcel(parcel: Parcel): Any = when (a) {
        // For 0 to 16 this creator reads nothing itself, and the parcel position after the call
        // depends on each type's own constructor.
        0 -> b_2(parcel)
        1 -> i_2(parcel)
        2 -> s0_2(parcel)
        3 -> ParcelHolder(parcel)
        4 -> androidx.fragment.app.b_2(parcel)
        5 -> androidx.fragment.app.c_2(parcel)
        6 -> k0_2(parcel)
        7 -> q0_2(parcel)
        8 -> v0_2(parcel)
        9 -> UiState(parcel)
        10 -> b0_2(parcel)
        11 -> p1_2(parcel)
        12 -> q1(parcel)
        13 -> ParcelImpl(parcel)
        14 -> Position(parcel)
        15 -> Range(parcel)
        16 -> Bounds(parcel)
        // ConnectionState gets false and a null binder for any field whose key does not appear
        // before the end position.
        17 -> {
            var isOpen = false
            var binder: IBinder? = null
            // The returned end position bounds the loop below, so it must be taken before any key
            // is read, and every branch then relies on it.
            val pEnd = ColumnIndexHelper.beginObjectHeader(parcel)
            // The loop ends only when the readers have moved dataPosition to or past pEnd, so each
            // key branch, including skipField, has to consume its field.
            while (parcel.dataPosition() < pEnd) {
                // The whole key int is kept and passed on to the reader or to skipField, not just
                // the part matched below.
                val key = parcel.readInt()
                when (key.toChar()) {
                    '\u0001' -> isOpen = ColumnIndexHelper.readBoolean(parcel, key)
                    '\u0002' -> binder = ColumnIndexHelper.readBinder(parcel, key)
                    else -> ColumnIndexHelper.skipField(parcel, key)
                }
            }
            // Closing the header with the same pEnd ends this object's section of the parcel, and
            // it runs only after the loop has consumed every field.
            ColumnIndexHelper.finishObjectHeader(parcel, pEnd)
            // If a key repeats, the later read overwrites the earlier one, so only the last value
            // of each field reaches the constructor.
            ConnectionState(isOpen, binder)
        }
        // Key 2 fills the first binder and key 3 the second, and they go to ConnectionInfo in that
        // order after the flag from key 1.
        18 -> {
            var isOpen = false
            var binder: IBinder? = null
            var binder2: IBinder? = null
            val pEnd = ColumnIndexHelper.beginObjectHeader(parcel)
            while (parcel.dataPosition() < pEnd) {
                val key = parcel.readInt()
                when (key.toChar()) {
                    '\u0001' -> isOpen = ColumnIndexHelper.readBoolean(parcel, key)
                    '\u0002' -> binder = ColumnIndexHelper.readBinder(parcel, key)
                    '\u0003' -> binder2 = ColumnIndexHelper.readBinder(parcel, key)
                    else -> ColumnIndexHelper.skipField(parcel, key)
                }
            }
            ColumnIndexHelper.finishObjectHeader(parcel, pEnd)
            ConnectionInfo(isOpen, binder, binder2)
        }
        // Both strings stay null when their keys are absent; key 1 gives the first constructor
        // argument and key 2 the second.
        19 -> {
            var name: String? = null
            var uri: String? = null
            val pEnd = ColumnIndexHelper.beginObjectHeader(parcel)
            while (parcel.dataPosition() < pEnd) {
                val key = parcel.readInt()
                when (key.toChar()) {
                    '\u0001' -> name = ColumnIndexHelper.readString(parcel, key)
                    '\u0002' -> uri = ColumnIndexHelper.readString(parcel, key)
                    else -> ColumnIndexHelper.skipField(parcel, key)
                }
            }
            ColumnIndexHelper.finishObjectHeader(parcel, pEnd)
            Entry(name, uri)
        }
        // Only key 2 is read, so any key 1 field is skipped, and Counter gets 0 when key 2 is
        // missing.
        20 -> {
            var id = 0
            val pEnd = ColumnIndexHelper.beginObjectHeader(parcel)
            while (parcel.dataPosition() < pEnd) {
                val key = parcel.readInt()
                when (key.toChar()) {
                    '\u0002' -> id = ColumnIndexHelper.readInt(parcel, key)
                    else -> ColumnIndexHelper.skipField(parcel, key)
                }
            }
            ColumnIndexHelper.finishObjectHeader(parcel, pEnd)
            Counter(id)
        }
        // Fields arrive in key order 1, 2, 3, but the string from key 3 goes to Tag first,
        // followed by the two ints from keys 1 and 2.
        21 -> {
            var id = 0
            var type = 0
            var timestamp: String? = null
            val pEnd = ColumnIndexHelper.beginObjectHeader(parcel)
            while (parcel.dataPosition() < pEnd) {
                val key = parcel.readInt()
                when (key.toChar()) {
                    '\u0001' -> id = ColumnIndexHelper.readInt(parcel, key)
                    '\u0002' -> type = ColumnIndexHelper.readInt(parcel, key)
                    '\u0003' -> timestamp = ColumnIndexHelper.readString(parcel, key)
                    else -> ColumnIndexHelper.skipField(parcel, key)
                }
            }
            ColumnIndexHelper.finishObjectHeader(parcel, pEnd)
            Tag(timestamp, id, type)
        }
        // Key 4 holds a nested Session read with Session.CREATOR, and key 5 is read as a binder;
        // all five arguments are passed in key order.
        22 -> {
            var id = 0
            var timestamp: String? = null
            var name: String? = null
            var serviceInfo: Session? = null
            var extraInfo: IBinder? = null
            val pEnd = ColumnIndexHelper.beginObjectHeader(parcel)
            while (parcel.dataPosition() < pEnd) {
                val key = parcel.readInt()
                when (key.toChar()) {
                    '\u0001' -> id = ColumnIndexHelper.readInt(parcel, key)
                    '\u0002' -> timestamp = ColumnIndexHelper.readString(parcel, key)
                    '\u0003' -> name = ColumnIndexHelper.readString(parcel, key)
                    '\u0004' -> serviceInfo = ColumnIndexHelper.readParcelable(parcel, key, Session.CREATOR)
                    '\u0005' -> extraInfo = ColumnIndexHelper.readBinder(parcel, key)
                    else -> ColumnIndexHelper.skipField(parcel, key)
                }
            }
            ColumnIndexHelper.finishObjectHeader(parcel, pEnd)
            Session(id, timestamp, name, serviceInfo, extraInfo)
        }
        // Two int fields, keys 1 and 2, each default to 0 when absent and go to Marker in key
        // order.
        23 -> {
            var id = 0
            var sender = 0
            val pEnd = ColumnIndexHelper.beginObjectHeader(parcel)
            while (parcel.dataPosition() < pEnd) {
                val key = parcel.readInt()
                when (key.toChar()) {
                    '\u0001' -> id = ColumnIndexHelper.readInt(parcel, key)
                    '\u0002' -> sender = ColumnIndexHelper.readInt(parcel, key)
                    else -> ColumnIndexHelper.skipField(parcel, key)
                }
            }
            ColumnIndexHelper.finishObjectHeader(parcel, pEnd)
            Marker(id, sender)
        }
        24 -> {
            var name: String? = null
            val pEnd = ColumnIndexHelper.beginObjectHeader(parcel)
            while (parcel.dataPosition() < pEnd) {
                val key = parcel.readInt()
                when (key.toChar()) {
                    '\u000f' -> name = ColumnIndexHelper.readString(parcel, key)
                    else -> ColumnIndexHelper.skipField(parcel, key)
                }
            }
            ColumnIndexHelper.finishObjectHeader(parcel, pEnd)
            Token(name)
        }
        // Keys 2, 3 and 4 fill the three flags; key 1 is not read and goes through skipField.
        25 -> {
            var isOpen = false
            var mode = false
            var requirement = false
            val pEnd = ColumnIndexHelper.beginObjectHeader(parcel)
            while (parcel.dataPosition() < pEnd) {
                val key = parcel.readInt()
                when (key.toChar()) {
                    '\u0002' -> isOpen = ColumnIndexHelper.readBoolean(parcel, key)
                    '\u0003' -> mode = ColumnIndexHelper.readBoolean(parcel, key)
                    '\u0004' -> requirement = ColumnIndexHelper.readBoolean(parcel, key)
                    else -> ColumnIndexHelper.skipField(parcel, key)
                }
            }
            ColumnIndexHelper.finishObjectHeader(parcel, pEnd)
            Flags(isOpen, mode, requirement)
        }
        26 -> {
            var isOpen = 0
            var binder: Bundle? = null
            var binder2 = 0L
            var isPaused: ArrayList<*>? = null
            var isRecording = false
            var isVisible = 0
            var isLocked = false
            var protocol: String? = null
            var sessionInfo: Token? = null
            var intensity: Location? = null
            var transport: String? = null
            var timeline: Bundle? = null
            var settings: Bundle? = null
            var marker: ArrayList<*>? = null
            var id: String? = null
            var timestamp: String? = null
            var disabled = false
            var entry: Entry? = null
            var index = 0
            var title: String? = null
            var tags: ArrayList<*>? = null
            var category = 0
            var configuration = 0
            var visibility: String? = null
            // Same header protocol as the smaller cases; with 24 keys, a field whose read leaves
            // the position wrong shifts every later key.
            val pEnd = ColumnIndexHelper.beginObjectHeader(parcel)
            while (parcel.dataPosition() < pEnd) {
                val key = parcel.readInt()
                // Key 13 is written as '\r'; keys 5, 15 and 22 are read as typed lists, and keys
                // 10, 11 and 19 as nested parcelables with Token, Location and Entry creators.
                when (key.toChar()) {
                    '\u0001' -> isOpen = ColumnIndexHelper.readInt(parcel, key)
                    '\u0002' -> binder2 = ColumnIndexHelper.readLong(parcel, key)
                    '\u0003' -> binder = ColumnIndexHelper.readBundle(parcel, key)
                    '\u0004' -> isVisible = ColumnIndexHelper.readInt(parcel, key)
                    '\u0005' -> isPaused = ColumnIndexHelper.readTypedList(parcel, key)
                    '\u0006' -> isRecording = ColumnIndexHelper.readBoolean(parcel, key)
                    '\u0007' -> configuration = ColumnIndexHelper.readInt(parcel, key)
                    '\u0008' -> isLocked = ColumnIndexHelper.readBoolean(parcel, key)
                    '\u0009' -> protocol = ColumnIndexHelper.readString(parcel, key)
                    '\u000a' -> sessionInfo = ColumnIndexHelper.readParcelable(parcel, key, Token.CREATOR)
                    '\u000b' -> intensity = ColumnIndexHelper.readParcelable(parcel, key, Location.CREATOR)
                    '\u000c' -> transport = ColumnIndexHelper.readString(parcel, key)
                    '\r' -> timeline = ColumnIndexHelper.readBundle(parcel, key)
                    '\u000e' -> settings = ColumnIndexHelper.readBundle(parcel, key)
                    '\u000f' -> marker = ColumnIndexHelper.readTypedList(parcel, key)
                    '\u0010' -> id = ColumnIndexHelper.readString(parcel, key)
                    '\u0011' -> timestamp = ColumnIndexHelper.readString(parcel, key)
                    '\u0012' -> disabled = ColumnIndexHelper.readBoolean(parcel, key)
                    '\u0013' -> entry = ColumnIndexHelper.readParcelable(parcel, key, Entry.CREATOR)
                    '\u0014' -> index = ColumnIndexHelper.readInt(parcel, key)
                    '\u0015' -> title = ColumnIndexHelper.readString(parcel, key)
                    '\u0016' -> tags = ColumnIndexHelper.readTypedList(parcel, key)
                    '\u0017' -> category = ColumnIndexHelper.readInt(parcel, key)
                    '\u0018' -> visibility = ColumnIndexHelper.readString(parcel, key)
                    else -> ColumnIndexHelper.skipField(parcel, key)
                }
            }
            // Closing happens only after the loop, whatever subset of the 24 keys was present;
            // missing ones keep the defaults declared above.
            ColumnIndexHelper.finishObjectHeader(parcel, pEnd)
            // The arguments follow key order 1 to 24, so adding a field means inserting its
            // argument at its key's position.
            LocationRequestData(isOpen, binder2, binder, isVisible, isPaused, isRecording, configuration, isLocked, protocol, sessionInfo, intensity, transport, timeline, settings, marker, id, timestamp, disabled, entry, index, title, tags, category, visibility)
        }
        // LocationSettings uses keys 2 to 16, with key 1 skipped. Key 8 is a typed array of
        // LocationSettings read with that type's own CREATOR, so this layout nests itself.
        27 -> {
            var name: String? = null
            var count = 0
            var id = 0
            var duration = false
            var interval = 0
            var size = 0
            var sequence: Array<out LocationSettings>? = null
            var isEnabled = false
            var measurement = false
            var unit = false
            var metric = false
            var text = false
            var source = false
            var isInteger = false
            var scale = false
            // Eleven of the fields are booleans that default to false when absent, so a missing
            // flag cannot be told apart from a written false.
            val pEnd = ColumnIndexHelper.beginObjectHeader(parcel)
            while (parcel.dataPosition() < pEnd) {
                val key = parcel.readInt()
                when (key.toChar()) {
                    '\u0002' -> name = ColumnIndexHelper.readString(parcel, key)
                    '\u0003' -> count = ColumnIndexHelper.readInt(parcel, key)
                    '\u0004' -> id = ColumnIndexHelper.readInt(parcel, key)
                    '\u0005' -> duration = ColumnIndexHelper.readBoolean(parcel, key)
                    '\u0006' -> interval = ColumnIndexHelper.readInt(parcel, key)
                    '\u0007' -> size = ColumnIndexHelper.readInt(parcel, key)
                    '\u0008' -> sequence = ColumnIndexHelper.readTypedArray(parcel, key, LocationSettings.CREATOR)
                    '\u0009' -> isEnabled = ColumnIndexHelper.readBoolean(parcel, key)
                    '\u000a' -> measurement = ColumnIndexHelper.readBoolean(parcel, key)
                    '\u000b' -> unit = ColumnIndexHelper.readBoolean(parcel, key)
                    '\u000c' -> metric = ColumnIndexHelper.readBoolean(parcel, key)
                    '\r' -> text = ColumnIndexHelper.readBoolean(parcel, key)
                    '\u000e' -> source = ColumnIndexHelper.readBoolean(parcel, key)
                    '\u000f' -> isInteger = ColumnIndexHelper.readBoolean(parcel, key)
                    '\u0010' -> scale = ColumnIndexHelper.readBoolean(parcel, key)
                    else -> ColumnIndexHelper.skipField(parcel, key)
                }
            }
            ColumnIndexHelper.finishObjectHeader(parcel, pEnd)
            // Constructor arguments follow key order 2 to 16, from name through scale.
            LocationSettings(name, count, id, duration, interval, size, sequence, isEnabled, measurement, unit, metric, text, source, isInteger, scale)
        }
        // Timeline reads keys 1 to 4, but the constructor takes the ints from keys 1 and 2, then
        // the long from key 4, then the string from key 3.
        28 -> {
            var isOpen = 0
            var binder: String? = null
            var binder2 = 0
            var isPaused = 0L
            val pEnd = ColumnIndexHelper.beginObjectHeader(parcel)
            while (parcel.dataPosition() < pEnd) {
                val key = parcel.readInt()
                when (key.toChar()) {
                    '\u0001' -> isOpen = ColumnIndexHelper.readInt(parcel, key)
                    '\u0002' -> binder2 = ColumnIndexHelper.readInt(parcel, key)
                    '\u0003' -> binder = ColumnIndexHelper.readString(parcel, key)
                    '\u0004' -> isPaused = ColumnIndexHelper.readLong(parcel, key)
                    else -> ColumnIndexHelper.skipField(parcel, key)
                }
            }
            ColumnIndexHelper.finishObjectHeader(parcel, pEnd)
            // For example, keys 1=5, 2=7, 3="x", 4=9L give Timeline(5, 7, 9L, "x").
            Timeline(isOpen, binder2, isPaused, binder)
        }
        else -> {
            // Any selector other than 0 to 28 ends here. Keys 1 to 8 map to the eight variables,
            // with key 3 as a nested Session and key 4 as a Bundle.
            var timestamp: String? = null
            var timeline = 0L
            var type: Session? = null
            var dataStream: Bundle? = null
            var extras: String? = null
            var messages: String? = null
            var events: String? = null
            var state: String? = null
            val pEnd = ColumnIndexHelper.beginObjectHeader(parcel)
            while (parcel.dataPosition() < pEnd) {
                val key = parcel.readInt()
                when (key.toChar()) {
                    '\u0001' -> timestamp = ColumnIndexHelper.readString(parcel, key)
                    '\u0002' -> timeline = ColumnIndexHelper.readLong(parcel, key)
                    '\u0003' -> type = ColumnIndexHelper.readParcelable(parcel, key, Session.CREATOR)
                    '\u0004' -> dataStream = ColumnIndexHelper.readBundle(parcel, key)
                    '\u0005' -> extras = ColumnIndexHelper.readString(parcel, key)
                    '\u0006' -> messages = ColumnIndexHelper.readString(parcel, key)
                    '\u0007' -> events = ColumnIndexHelper.readString(parcel, key)
                    '\u0008' -> state = ColumnIndexHelper.readString(parcel, key)
                    else -> ColumnIndexHelper.skipField(parcel, key)
                }
            }
            // As in the other branches, the header must be closed with the pEnd taken before the
            // loop.
            ColumnIndexHelper.finishObjectHeader(parcel, pEnd)
            // Arguments follow key order 1 to 8; absent strings and objects stay null, and the
            // long from key 2 stays 0.
            AppState(timestamp, timeline, type, dataStream, extras, messages, events, state)
        }
    }

    /**
     * Returns an array of the requested length filled with nulls, typed to match the class
     * createFromParcel builds for the same selector. A negative size throws
     * NegativeArraySizeException, and a selector outside 0 to 28 gives an AppState array.
     */
    override fun newArray(size: Int): Array<out Any?> = when (a) {
        0 -> arrayOfNulls<b_2>(size)
        1 -> arrayOfNulls<i_2>(size)
        2 -> arrayOfNulls<s0_2>(size)
        3 -> arrayOfNulls<ParcelHolder>(size)
        4 -> arrayOfNulls<androidx.fragment.app.b_2>(size)
        5 -> arrayOfNulls<androidx.fragment.app.c_2>(size)
        6 -> arrayOfNulls<k0_2>(size)
        7 -> arrayOfNulls<q0_2>(size)
        8 -> arrayOfNulls<v0_2>(size)
        9 -> arrayOfNulls<UiState>(size)
        10 -> arrayOfNulls<b0_2>(size)
        11 -> arrayOfNulls<p1_2>(size)
        12 -> arrayOfNulls<q1>(size)
        13 -> arrayOfNulls<ParcelImpl>(size)
        14 -> arrayOfNulls<Position>(size)
        15 -> arrayOfNulls<Range>(size)
        16 -> arrayOfNulls<Bounds>(size)
        17 -> arrayOfNulls<ConnectionState>(size)
        18 -> arrayOfNulls<ConnectionInfo>(size)
        19 -> arrayOfNulls<Entry>(size)
        20 -> arrayOfNulls<Counter>(size)
        21 -> arrayOfNulls<Tag>(size)
        22 -> arrayOfNulls<Session>(size)
        23 -> arrayOfNulls<Marker>(size)
        24 -> arrayOfNulls<Token>(size)
        25 -> arrayOfNulls<Flags>(size)
        26 -> arrayOfNulls<LocationRequestData>(size)
        27 -> arrayOfNulls<LocationSettings>(size)
        // The AppState array in the following else branch matches the else branch of
        // createFromParcel, so the two stay aligned for every selector.
        28 -> arrayOfNulls<Timeline>(size)
        else -> arrayOfNulls<AppState>(size)
    }
}
