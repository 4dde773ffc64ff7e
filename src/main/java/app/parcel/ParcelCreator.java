/*
 * Rebuilds any of thirty Parcelable types from a Parcel and creates arrays of them, with the int
 * given at construction choosing which type. Values 0 to 28 map to the listed types, and every
 * other value, negative ones included, maps to ProfileData. All types except BinderHolder are read
 * the same way: ColumnIndexHelper.validateHeader gives the end position of the object, and a loop
 * reads one int header per field. The loop uses the header's low 16 bits as a field id and either
 * reads that field's value or skips it. ensureAtEnd then checks where reading stopped before the
 * constructor runs. The static write methods go the other way through Navigation, writing the same
 * field ids that the Metrics, Envelope and ConnectParams branches read, between a begin call and a
 * finish call that must surround all the fields.
 */
package app.parcel;

import android.accounts.Account;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.ads.kr;

import java.util.ArrayList;

import reader.ColumnIndexHelper;
import records.Envelope;
import records.Metrics;
import records.Payload;
import records.ProfileData;
import records.Subscription;
import writer.Navigation;

/** Parcelable creator shared by several types; {@link #type} selects the type that is built. */
public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Selects the branch in both newArray and createFromParcel. Because it is final, one instance
     * always builds the same type. Values 0 to 28 pick a named type, and any other int goes to the
     * default branch in both methods, so such an instance builds ProfileData objects.
     */
    public final int type;

    /**
     * The value is not range-checked here. A type outside 0 to 28 does not cause an error; it
     * selects ProfileData.
     */
    public ParcelCreator(int type) {
        this.type = type;
    }

    /**
     * Returns an empty typed array of the requested length. The array class for each type value
     * must match the class that the same case in createFromParcel constructs, so any change to one
     * switch must be made to the other as well.
     */
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        switch (this.type) {
            case 0:
                return new SessionResult[size];
            case 1:
                return new connection.ConnectionRequest[size];
            case 2:
                return new AdOverlayInfoParcel[size];
            case 3:
                return new pair.StringIntPair[size];
            case 4:
                return new video.VideoOptions[size];
            case 5:
                return new token.NamedToken[size];
            case 6:
                return new token.TokenWithCode[size];
            case 7:
                return new GoogleSignInAccount[size];
            case 8:
                return new holder.IntentHolder[size];
            case 9:
                return new holder.BinderHolder[size];
            case 10:
                return new Scope[size];
            case 11:
                return new Status[size];
            case 12:
                return new service.FeatureList[size];
            case 13:
                return new service.ServiceInfo[size];
            case 14:
                return new service.AccountRequest[size];
            case 15:
                return new service.AuthRequest[size];
            case 16:
                return new service.FlagsConfig[size];
            case 17:
                return new service.DataBundle[size];
            case 18:
                return new service.SearchParams[size];
            case 19:
                return new service.ConnectParams[size];
            case 20:
                return new common.ErrorInfo[size];
            case 21:
                return new common.FeatureInfo[size];
            case 22:
                return new common.ConfigOptions[size];
            case 23:
                return new common.TaggedValue[size];
            case 24:
                return new common.ChannelInfo[size];
            case 25:
                return new Subscription[size];
            case 26:
                return new Payload[size];
            case 27:
                return new Envelope[size];
            case 28:
                return new Metrics[size];
            // Every type value outside 0 to 28 ends up here, which matches the default branch of
            // createFromParcel.
            default:
                return new ProfileData[size];
        }
    }

    /**
     * Reads one object of the selected type, starting at the Parcel's current read position and
     * leaving the cursor after that object's data. Only one branch runs per call. Any field id
     * missing from the data leaves its variable at its initial value, so the initializers in each
     * branch are the defaults the constructors receive.
     */
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // These six locals are shared across branches. Several branches put their int, string,
        // Intent, PendingIntent, Account or Bundle field here instead of declaring their own.
        // Because they are method locals, each call starts them at 0 or null.
        int intValue = 0;
        String str = null;
        Intent intent = null;
        PendingIntent pendingIntent = null;
        Account account = null;
        Bundle bundle = null;
        switch (this.type) {
            case 0: {
                // validateHeader returns the position where this object's data ends. The loop
                // below reads fields until the read cursor reaches that position.
                int end = ColumnIndexHelper.validateHeader(parcel);
                while (parcel.dataPosition() < end) {
                    // Each field starts with a header int. Its low 16 bits, the part the char cast
                    // keeps, give the field id. For example, the header 524292 that writeMetrics
                    // writes is 8 × 65536 + 4, which gives id 4.
                    int header = parcel.readInt();
                    // Only id 2 is used for SessionResult. Every other id, including 1, is passed
                    // to skipField so that the fields after it are still found.
                    if (((char) header) != 2) {
                        ColumnIndexHelper.skipField(parcel, header);
                    } else {
                        // If id 2 appears twice, the later value wins, because each read just
                        // overwrites intValue. If it never appears, SessionResult gets 0.
                        intValue = ColumnIndexHelper.readInt(parcel, header);
                    }
                }
                // Checks that the loop stopped at end, after the last field, before the object is
                // built from the collected values.
                ColumnIndexHelper.ensureAtEnd(parcel, end);
                return new SessionResult(intValue);
            }
            // ConnectionRequest uses ids 2 to 11: seven strings, then an Intent, a binder and a
            // boolean. They are passed to the constructor in id order, and any id left out of the
            // data arrives as null or false.
            case 1: {
                int end = ColumnIndexHelper.validateHeader(parcel);
                boolean flagField11 = false;
                IBinder binderField10 = null;
                String stringField2 = null;
                String stringField3 = null;
                String stringField4 = null;
                String stringField5 = null;
                String stringField6 = null;
                String stringField7 = null;
                String stringField8 = null;
                // The fields are matched by id, not by position, so their order in the data does
                // not matter, and a repeated id keeps its last value.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            stringField2 = ColumnIndexHelper.readString(parcel, header);
                            break;
                        case 3:
                            stringField3 = ColumnIndexHelper.readString(parcel, header);
                            break;
                        case 4:
                            stringField4 = ColumnIndexHelper.readString(parcel, header);
                            break;
                        case 5:
                            stringField5 = ColumnIndexHelper.readString(parcel, header);
                            break;
                        case 6:
                            stringField6 = ColumnIndexHelper.readString(parcel, header);
                            break;
                        case 7:
                            stringField7 = ColumnIndexHelper.readString(parcel, header);
                            break;
                        case 8:
                            stringField8 = ColumnIndexHelper.readString(parcel, header);
                            break;
                        case 9:
                            // The Intent goes into the shared intent slot. Intent.CREATOR is
                            // passed so that readParcelable can rebuild the nested object inside
                            // this field.
                            intent = (Intent) ColumnIndexHelper.readParcelable(parcel, header, Intent.CREATOR);
                            break;
                        case 10:
                            binderField10 = ColumnIndexHelper.readBinder(parcel, header);
                            break;
                        case 11:
                            flagField11 = ColumnIndexHelper.readBoolean(parcel, header);
                            break;
                        // Id 1, id 12 and above, and any other id not listed are skipped. Data
                        // with extra fields therefore still parses, and the extra fields are
                        // ignored.
                        default:
                            ColumnIndexHelper.skipField(parcel, header);
                            break;
                    }
                }
                ColumnIndexHelper.ensureAtEnd(parcel, end);
                return new connection.ConnectionRequest(stringField2, stringField3, stringField4, stringField5, stringField6, stringField7, stringField8, intent, binderField10, flagField11);
            }
            // AdOverlayInfoParcel reads ids 2 to 27 except 15, which goes to the default skip. The
            // 25 values collected are passed to the constructor in id order.
            case 2: {
                int end = ColumnIndexHelper.validateHeader(parcel);
                connection.ConnectionRequest connectionRequest = null;
                IBinder binderField3 = null;
                IBinder binderField4 = null;
                IBinder binderField5 = null;
                IBinder binderField6 = null;
                String stringField7 = null;
                boolean flagField8 = false;
                String stringField9 = null;
                IBinder binderField10 = null;
                int intField11 = 0;
                int intField12 = 0;
                String stringField13 = null;
                kr krField14 = null;
                String stringField16 = null;
                video.VideoOptions videoOptions = null;
                IBinder binderField18 = null;
                String stringField19 = null;
                IBinder binderField20 = null;
                IBinder binderField21 = null;
                IBinder binderField22 = null;
                IBinder binderField23 = null;
                String stringField24 = null;
                String stringField25 = null;
                IBinder binderField26 = null;
                IBinder binderField27 = null;
                // The loop is the same as in the other branches: read a header, dispatch on its
                // low 16 bits, and either store the value or skip the field.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            // A nested ConnectionRequest is decoded with that class's CREATOR.
                            // This creator also has its own branch for that class, type 1. If id 2
                            // is absent, the reference stays null.
                            connectionRequest = (connection.ConnectionRequest) ColumnIndexHelper.readParcelable(parcel, header, connection.ConnectionRequest.CREATOR);
                            break;
                        case 3:
                            binderField3 = ColumnIndexHelper.readBinder(parcel, header);
                            break;
                        case 4:
                            binderField4 = ColumnIndexHelper.readBinder(parcel, header);
                            break;
                        case 5:
                            binderField5 = ColumnIndexHelper.readBinder(parcel, header);
                            break;
                        case 6:
                            binderField6 = ColumnIndexHelper.readBinder(parcel, header);
                            break;
                        case 7:
                            stringField7 = ColumnIndexHelper.readString(parcel, header);
                            break;
                        case 8:
                            flagField8 = ColumnIndexHelper.readBoolean(parcel, header);
                            break;
                        case 9:
                            stringField9 = ColumnIndexHelper.readString(parcel, header);
                            break;
                        case 10:
                            binderField10 = ColumnIndexHelper.readBinder(parcel, header);
                            break;
                        case 11:
                            intField11 = ColumnIndexHelper.readInt(parcel, header);
                            break;
                        case 12:
                            intField12 = ColumnIndexHelper.readInt(parcel, header);
                            break;
                        case 13:
                            stringField13 = ColumnIndexHelper.readString(parcel, header);
                            break;
                        case 14:
                            krField14 = (kr) ColumnIndexHelper.readParcelable(parcel, header, kr.CREATOR);
                            break;
                        case 16:
                            stringField16 = ColumnIndexHelper.readString(parcel, header);
                            break;
                        case 17:
                            // VideoOptions also has its own branch in this method, type 4. Here it
                            // arrives as a nested object at id 17 and is read through its CREATOR.
                            videoOptions = (video.VideoOptions) ColumnIndexHelper.readParcelable(parcel, header, video.VideoOptions.CREATOR);
                            break;
                        case 18:
                            binderField18 = ColumnIndexHelper.readBinder(parcel, header);
                            break;
                        case 19:
                            stringField19 = ColumnIndexHelper.readString(parcel, header);
                            break;
                        case 20:
                            binderField20 = ColumnIndexHelper.readBinder(parcel, header);
                            break;
                        case 21:
                            binderField21 = ColumnIndexHelper.readBinder(parcel, header);
                            break;
                        case 22:
                            binderField22 = ColumnIndexHelper.readBinder(parcel, header);
                            break;
                        case 23:
                            binderField23 = ColumnIndexHelper.readBinder(parcel, header);
                            break;
                        case 24:
                            stringField24 = ColumnIndexHelper.readString(parcel, header);
                            break;
                        case 25:
                            stringField25 = ColumnIndexHelper.readString(parcel, header);
                            break;
                        case 26:
                            binderField26 = ColumnIndexHelper.readBinder(parcel, header);
                            break;
                        case 27:
                            binderField27 = ColumnIndexHelper.readBinder(parcel, header);
                            break;
                        default:
                            // Id 15, id 1 and ids above 27 are all skipped here, so none of them
                            // reaches the constructor.
                            ColumnIndexHelper.skipField(parcel, header);
                            break;
                    }
                }
                ColumnIndexHelper.ensureAtEnd(parcel, end);
                return new AdOverlayInfoParcel(connectionRequest, binderField3, binderField4, binderField5, binderField6, stringField7, flagField8, stringField9, binderField10, intField11, intField12, stringField13, krField14, stringField16, videoOptions, binderField18, stringField19, binderField20, binderField21, binderField22, binderField23, stringField24, stringField25, binderField26, binderField27);
            }
            // StringIntPair reads id 1 as a string and id 2 as an int, both into the shared slots.
            // The else-if chain tests for id 1, sends every id other than 2 to skipField, and
            // leaves the last else for id 2.
            case 3: {
                int end = ColumnIndexHelper.validateHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        str = ColumnIndexHelper.readString(parcel, header);
                    } else if (field != 2) {
                        ColumnIndexHelper.skipField(parcel, header);
                    } else {
                        intValue = ColumnIndexHelper.readInt(parcel, header);
                    }
                }
                ColumnIndexHelper.ensureAtEnd(parcel, end);
                return new pair.StringIntPair(str, intValue);
            }
            // VideoOptions uses ids 2 to 10. The constructor takes them in id order, so the string
            // from id 4 sits between the first two booleans and the remaining fields.
            case 4: {
                int end = ColumnIndexHelper.validateHeader(parcel);
                String stringField4 = null;
                boolean flagField2 = false;
                boolean flagField3 = false;
                boolean flagField5 = false;
                float floatField6 = 0.0f;
                int intField7 = 0;
                boolean flagField8 = false;
                boolean flagField9 = false;
                boolean flagField10 = false;
                // Absent booleans stay false, the missing float stays 0.0f and the missing int
                // stays 0.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            flagField2 = ColumnIndexHelper.readBoolean(parcel, header);
                            break;
                        case 3:
                            flagField3 = ColumnIndexHelper.readBoolean(parcel, header);
                            break;
                        case 4:
                            stringField4 = ColumnIndexHelper.readString(parcel, header);
                            break;
                        case 5:
                            flagField5 = ColumnIndexHelper.readBoolean(parcel, header);
                            break;
                        case 6:
                            // The float at id 6 is read inline. checkFieldSize is given 4, the
                            // byte width of a float, and then readFloat reads the value directly
                            // from the Parcel.
                            ColumnIndexHelper.checkFieldSize(parcel, header, 4);
                            floatField6 = parcel.readFloat();
                            break;
                        case 7:
                            intField7 = ColumnIndexHelper.readInt(parcel, header);
                            break;
                        case 8:
                            flagField8 = ColumnIndexHelper.readBoolean(parcel, header);
                            break;
                        case 9:
                            flagField9 = ColumnIndexHelper.readBoolean(parcel, header);
                            break;
                        case 10:
                            flagField10 = ColumnIndexHelper.readBoolean(parcel, header);
                            break;
                        default:
                            ColumnIndexHelper.skipField(parcel, header);
                            break;
                    }
                }
                ColumnIndexHelper.ensureAtEnd(parcel, end);
                return new video.VideoOptions(flagField2, flagField3, stringField4, flagField5, floatField6, intField7, flagField8, flagField9, flagField10);
            }
            // NamedToken carries two strings: id 1 in the shared str slot and id 2 in its own
            // local. The constructor takes them in that order.
            case 5: {
                int end = ColumnIndexHelper.validateHeader(parcel);
                String stringField2 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        str = ColumnIndexHelper.readString(parcel, header);
                    } else if (field != 2) {
                        ColumnIndexHelper.skipField(parcel, header);
                    } else {
                        stringField2 = ColumnIndexHelper.readString(parcel, header);
                    }
                }
                ColumnIndexHelper.ensureAtEnd(parcel, end);
                return new token.NamedToken(str, stringField2);
            }
            // Uses the same layout as type 3, a string at id 1 and an int at id 2, but builds a
            // TokenWithCode.
            case 6: {
                int end = ColumnIndexHelper.validateHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        str = ColumnIndexHelper.readString(parcel, header);
                    } else if (field != 2) {
                        ColumnIndexHelper.skipField(parcel, header);
                    } else {
                        intValue = ColumnIndexHelper.readInt(parcel, header);
                    }
                }
                ColumnIndexHelper.ensureAtEnd(parcel, end);
                return new token.TokenWithCode(str, intValue);
            }
            // GoogleSignInAccount uses ids 1 to 12: an int, a run of strings, a Uri at 6, a long
            // at 8 and a Scope list at 10. They are passed in id order to a twelve-argument
            // constructor.
            case 7: {
                int end = ColumnIndexHelper.validateHeader(parcel);
                int intField1 = 0;
                String stringField2 = null;
                String stringField3 = null;
                String stringField4 = null;
                String stringField5 = null;
                Uri uri = null;
                String stringField7 = null;
                long longField8 = 0;
                String stringField9 = null;
                ArrayList scopes = null;
                String stringField11 = null;
                String stringField12 = null;
                // A missing list at id 10 and missing strings stay null. The int at id 1 and the
                // long at id 8 default to 0.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            intField1 = ColumnIndexHelper.readInt(parcel, header);
                            break;
                        case 2:
                            stringField2 = ColumnIndexHelper.readString(parcel, header);
                            break;
                        case 3:
                            stringField3 = ColumnIndexHelper.readString(parcel, header);
                            break;
                        case 4:
                            stringField4 = ColumnIndexHelper.readString(parcel, header);
                            break;
                        case 5:
                            stringField5 = ColumnIndexHelper.readString(parcel, header);
                            break;
                        case 6:
                            uri = (Uri) ColumnIndexHelper.readParcelable(parcel, header, Uri.CREATOR);
                            break;
                        case 7:
                            stringField7 = ColumnIndexHelper.readString(parcel, header);
                            break;
                        case 8:
                            longField8 = ColumnIndexHelper.readLong(parcel, header);
                            break;
                        case 9:
                            stringField9 = ColumnIndexHelper.readString(parcel, header);
                            break;
                        // The Scope list is read by hand. readSize returns the field's byte
                        // length, and dataPosition is recorded right after it, so the cursor can
                        // later be placed exactly at the end of the field.
                        case 10: {
                            Parcelable.Creator<Scope> creator = Scope.CREATOR;
                            int size = ColumnIndexHelper.readSize(parcel, header);
                            int dataPosition = parcel.dataPosition();
                            // A field length of zero stands for a null list, not an empty one.
                            // Nothing more is read, and the loop goes on to the next header.
                            if (size == 0) {
                                scopes = null;
                                break;
                            }
                            // createTypedArrayList reads the list with Scope.CREATOR.
                            scopes = parcel.createTypedArrayList(creator);
                            // Afterwards the cursor is set to start plus size, no matter how far
                            // the list read went. For example, if the field starts at 100 with
                            // size 40, the next header is read at 140.
                            parcel.setDataPosition(dataPosition + size);
                            break;
                        }
                        case 11:
                            stringField11 = ColumnIndexHelper.readString(parcel, header);
                            break;
                        case 12:
                            stringField12 = ColumnIndexHelper.readString(parcel, header);
                            break;
                        default:
                            ColumnIndexHelper.skipField(parcel, header);
                            break;
                    }
                }
                ColumnIndexHelper.ensureAtEnd(parcel, end);
                return new GoogleSignInAccount(intField1, stringField2, stringField3, stringField4, stringField5, uri, stringField7, longField8, stringField9, scopes, stringField11, stringField12);
            }
            // IntentHolder keeps a single Intent from id 1 and skips every other id.
            case 8: {
                int end = ColumnIndexHelper.validateHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        ColumnIndexHelper.skipField(parcel, header);
                    } else {
                        intent = (Intent) ColumnIndexHelper.readParcelable(parcel, header, Intent.CREATOR);
                    }
                }
                ColumnIndexHelper.ensureAtEnd(parcel, end);
                return new holder.IntentHolder(intent);
            }
            // BinderHolder is the only type read without validateHeader or ensureAtEnd. It takes
            // one strong binder straight from the current position, so the data there must be just
            // that binder.
            case 9:
                return new holder.BinderHolder(parcel.readStrongBinder());
            // Scope reads an int at id 1 and a string at id 2, the reverse of type 3's layout. The
            // constructor also takes the int first.
            case 10: {
                int end = ColumnIndexHelper.validateHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        intValue = ColumnIndexHelper.readInt(parcel, header);
                    } else if (field != 2) {
                        ColumnIndexHelper.skipField(parcel, header);
                    } else {
                        str = ColumnIndexHelper.readString(parcel, header);
                    }
                }
                ColumnIndexHelper.ensureAtEnd(parcel, end);
                return new Scope(intValue, str);
            }
            // Status reads ids 1 to 4 and 1000. The value at id 1000 goes into the shared intValue
            // slot, which becomes the constructor's first argument, and id 1 becomes the second.
            case 11: {
                int end = ColumnIndexHelper.validateHeader(parcel);
                common.ErrorInfo errorInfo = null;
                String stringField2 = null;
                int intField1 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        intField1 = ColumnIndexHelper.readInt(parcel, header);
                    } else if (field == 2) {
                        stringField2 = ColumnIndexHelper.readString(parcel, header);
                    } else if (field == 3) {
                        pendingIntent = (PendingIntent) ColumnIndexHelper.readParcelable(parcel, header, PendingIntent.CREATOR);
                    } else if (field == 4) {
                        // The nested object at id 4 is decoded through ErrorInfo's CREATOR. Type
                        // 20 of this creator builds the same class.
                        errorInfo = (common.ErrorInfo) ColumnIndexHelper.readParcelable(parcel, header, common.ErrorInfo.CREATOR);
                    } else if (field != 1000) {
                        ColumnIndexHelper.skipField(parcel, header);
                    } else {
                        intValue = ColumnIndexHelper.readInt(parcel, header);
                    }
                }
                ColumnIndexHelper.ensureAtEnd(parcel, end);
                return new Status(intValue, intField1, stringField2, pendingIntent, errorInfo);
            }
            // FeatureList reads an int at id 1 and a list of ServiceInfo at id 2. The list is read
            // with the same steps as the Scope list in type 7: read the size, record the position,
            // read the list, then jump to the end of the field.
            case 12: {
                int end = ColumnIndexHelper.validateHeader(parcel);
                ArrayList infoList = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        intValue = ColumnIndexHelper.readInt(parcel, header);
                    } else if (field != 2) {
                        ColumnIndexHelper.skipField(parcel, header);
                    } else {
                        Parcelable.Creator<service.ServiceInfo> creator = service.ServiceInfo.CREATOR;
                        int size = ColumnIndexHelper.readSize(parcel, header);
                        int dataPosition = parcel.dataPosition();
                        // Here too, a zero-size field gives a null list rather than an empty one.
                        if (size == 0) {
                            infoList = null;
                        } else {
                            infoList = parcel.createTypedArrayList(creator);
                            // Moving the cursor to start plus size keeps the loop aligned with the
                            // next header, whatever position the list read left behind.
                            parcel.setDataPosition(dataPosition + size);
                        }
                    }
                }
                ColumnIndexHelper.ensureAtEnd(parcel, end);
                return new service.FeatureList(infoList, intValue);
            }
            // ServiceInfo maps ids 1 to 9 in order to three ints, two longs, two strings and two
            // ints.
            case 13: {
                int end = ColumnIndexHelper.validateHeader(parcel);
                long longField4 = 0;
                long longField5 = 0;
                String stringField6 = null;
                String stringField7 = null;
                int intField1 = 0;
                int intField2 = 0;
                int intField3 = 0;
                int intField8 = 0;
                // Id 9 defaults to -1 instead of 0, so a ServiceInfo read without that field gets
                // -1 there.
                int intField9 = -1;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            intField1 = ColumnIndexHelper.readInt(parcel, header);
                            break;
                        case 2:
                            intField2 = ColumnIndexHelper.readInt(parcel, header);
                            break;
                        case 3:
                            intField3 = ColumnIndexHelper.readInt(parcel, header);
                            break;
                        case 4:
                            longField4 = ColumnIndexHelper.readLong(parcel, header);
                            break;
                        case 5:
                            longField5 = ColumnIndexHelper.readLong(parcel, header);
                            break;
                        case 6:
                            stringField6 = ColumnIndexHelper.readString(parcel, header);
                            break;
                        case 7:
                            stringField7 = ColumnIndexHelper.readString(parcel, header);
                            break;
                        case 8:
                            intField8 = ColumnIndexHelper.readInt(parcel, header);
                            break;
                        case 9:
                            intField9 = ColumnIndexHelper.readInt(parcel, header);
                            break;
                        default:
                            ColumnIndexHelper.skipField(parcel, header);
                            break;
                    }
                }
                ColumnIndexHelper.ensureAtEnd(parcel, end);
                return new service.ServiceInfo(intField1, intField2, intField3, longField4, longField5, stringField6, stringField7, intField8, intField9);
            }
            // AccountRequest reads an int at id 1 into the shared slot, an Account at 2, an int at
            // 3, and at 4 a nested GoogleSignInAccount, the class that type 7 decodes.
            case 14: {
                int end = ColumnIndexHelper.validateHeader(parcel);
                GoogleSignInAccount googleSignInAccount = null;
                int intField3 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        intValue = ColumnIndexHelper.readInt(parcel, header);
                    } else if (field == 2) {
                        account = (Account) ColumnIndexHelper.readParcelable(parcel, header, Account.CREATOR);
                    } else if (field == 3) {
                        intField3 = ColumnIndexHelper.readInt(parcel, header);
                    } else if (field != 4) {
                        ColumnIndexHelper.skipField(parcel, header);
                    } else {
                        googleSignInAccount = (GoogleSignInAccount) ColumnIndexHelper.readParcelable(parcel, header, GoogleSignInAccount.CREATOR);
                    }
                }
                ColumnIndexHelper.ensureAtEnd(parcel, end);
                return new service.AccountRequest(intValue, account, intField3, googleSignInAccount);
            }
            // AuthRequest reads an int, a binder, a nested ErrorInfo and two booleans at ids 1 to
            // 5, and passes them in id order.
            case 15: {
                int end = ColumnIndexHelper.validateHeader(parcel);
                int intField1 = 0;
                boolean flagField4 = false;
                boolean flagField5 = false;
                common.ErrorInfo errorInfo = null;
                IBinder binderField2 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        intField1 = ColumnIndexHelper.readInt(parcel, header);
                    } else if (field == 2) {
                        binderField2 = ColumnIndexHelper.readBinder(parcel, header);
                    } else if (field == 3) {
                        errorInfo = (common.ErrorInfo) ColumnIndexHelper.readParcelable(parcel, header, common.ErrorInfo.CREATOR);
                    } else if (field == 4) {
                        flagField4 = ColumnIndexHelper.readBoolean(parcel, header);
                    } else if (field != 5) {
                        ColumnIndexHelper.skipField(parcel, header);
                    } else {
                        flagField5 = ColumnIndexHelper.readBoolean(parcel, header);
                    }
                }
                ColumnIndexHelper.ensureAtEnd(parcel, end);
                return new service.AuthRequest(intField1, binderField2, errorInfo, flagField4, flagField5);
            }
            // FlagsConfig reads ids 1 to 5 as int, boolean, boolean, int, int. Absent fields
            // default to 0 or false.
            case 16: {
                int end = ColumnIndexHelper.validateHeader(parcel);
                int intField1 = 0;
                boolean flagField2 = false;
                boolean flagField3 = false;
                int intField4 = 0;
                int intField5 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        intField1 = ColumnIndexHelper.readInt(parcel, header);
                    } else if (field == 2) {
                        flagField2 = ColumnIndexHelper.readBoolean(parcel, header);
                    } else if (field == 3) {
                        flagField3 = ColumnIndexHelper.readBoolean(parcel, header);
                    } else if (field == 4) {
                        intField4 = ColumnIndexHelper.readInt(parcel, header);
                    } else if (field != 5) {
                        ColumnIndexHelper.skipField(parcel, header);
                    } else {
                        intField5 = ColumnIndexHelper.readInt(parcel, header);
                    }
                }
                ColumnIndexHelper.ensureAtEnd(parcel, end);
                return new service.FlagsConfig(intField1, flagField2, flagField3, intField4, intField5);
            }
            // DataBundle reads a Bundle at id 1 into the shared slot, a FeatureInfo array at 2, an
            // int at 3 and a nested SearchParams at 4. Absent fields give null or 0.
            case 17: {
                int end = ColumnIndexHelper.validateHeader(parcel);
                common.FeatureInfo[] features = null;
                service.SearchParams searchParams = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        bundle = ColumnIndexHelper.readBundle(parcel, header);
                    } else if (field == 2) {
                        features = (common.FeatureInfo[]) ColumnIndexHelper.readTypedArray(parcel, header, common.FeatureInfo.CREATOR);
                    } else if (field == 3) {
                        intValue = ColumnIndexHelper.readInt(parcel, header);
                    } else if (field != 4) {
                        ColumnIndexHelper.skipField(parcel, header);
                    } else {
                        searchParams = (service.SearchParams) ColumnIndexHelper.readParcelable(parcel, header, service.SearchParams.CREATOR);
                    }
                }
                ColumnIndexHelper.ensureAtEnd(parcel, end);
                return new service.DataBundle(bundle, features, intValue, searchParams);
            }
            // SearchParams reads a nested FlagsConfig at id 1, two booleans, an int array at 4, an
            // int at 5 and another int array at 6.
            case 18: {
                int end = ColumnIndexHelper.validateHeader(parcel);
                service.FlagsConfig flagsConfig = null;
                int[] intArrayField4 = null;
                int[] intArrayField6 = null;
                boolean flagField2 = false;
                boolean flagField3 = false;
                int intField5 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            flagsConfig = (service.FlagsConfig) ColumnIndexHelper.readParcelable(parcel, header, service.FlagsConfig.CREATOR);
                            break;
                        case 2:
                            flagField2 = ColumnIndexHelper.readBoolean(parcel, header);
                            break;
                        case 3:
                            flagField3 = ColumnIndexHelper.readBoolean(parcel, header);
                            break;
                        case 4: {
                            // Int arrays follow the same manual pattern as the typed lists. Size 0
                            // means null. Otherwise createIntArray reads the array and the cursor
                            // is moved to start plus size.
                            int size = ColumnIndexHelper.readSize(parcel, header);
                            int dataPosition = parcel.dataPosition();
                            if (size == 0) {
                                intArrayField4 = null;
                                break;
                            }
                            intArrayField4 = parcel.createIntArray();
                            parcel.setDataPosition(dataPosition + size);
                            break;
                        }
                        case 5:
                            intField5 = ColumnIndexHelper.readInt(parcel, header);
                            break;
                        case 6: {
                            // The array at id 6 repeats the steps used for id 4, with its own size
                            // and start position.
                            int size = ColumnIndexHelper.readSize(parcel, header);
                            int dataPosition = parcel.dataPosition();
                            if (size == 0) {
                                intArrayField6 = null;
                                break;
                            }
                            intArrayField6 = parcel.createIntArray();
                            parcel.setDataPosition(dataPosition + size);
                            break;
                        }
                        default:
                            ColumnIndexHelper.skipField(parcel, header);
                            break;
                    }
                }
                ColumnIndexHelper.ensureAtEnd(parcel, end);
                return new service.SearchParams(flagsConfig, flagField2, flagField3, intArrayField4, intField5, intArrayField6);
            }
            // ConnectParams begins from non-null defaults so that absent fields do not become
            // null. These are the class's DEFAULT_SCOPES, a new empty Bundle, and DEFAULT_FEATURES
            // for both feature arrays.
            case 19: {
                int end = ColumnIndexHelper.validateHeader(parcel);
                int intField1 = 0;
                int intField2 = 0;
                int intField3 = 0;
                String stringField4 = null;
                IBinder binderField5 = null;
                Scope[] scopes = service.ConnectParams.DEFAULT_SCOPES;
                Bundle extras = new Bundle();
                common.FeatureInfo[] featureField10 = service.ConnectParams.DEFAULT_FEATURES;
                // featureField11 starts as the same array reference as featureField10, not a copy.
                // Reading id 10 or id 11 later replaces only the variable for that id.
                common.FeatureInfo[] featureField11 = featureField10;
                Account accountField8 = null;
                String stringField15 = null;
                boolean flagField12 = false;
                int intField13 = 0;
                boolean flagField14 = false;
                // Ids 1 to 8 and 10 to 15 are stored. The Bundle from id 7 replaces the empty one
                // created above.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            intField1 = ColumnIndexHelper.readInt(parcel, header);
                            break;
                        case 2:
                            intField2 = ColumnIndexHelper.readInt(parcel, header);
                            break;
                        case 3:
                            intField3 = ColumnIndexHelper.readInt(parcel, header);
                            break;
                        case 4:
                            stringField4 = ColumnIndexHelper.readString(parcel, header);
                            break;
                        case 5:
                            binderField5 = ColumnIndexHelper.readBinder(parcel, header);
                            break;
                        case 6:
                            scopes = (Scope[]) ColumnIndexHelper.readTypedArray(parcel, header, Scope.CREATOR);
                            break;
                        case 7:
                            extras = ColumnIndexHelper.readBundle(parcel, header);
                            break;
                        case 8:
                            accountField8 = (Account) ColumnIndexHelper.readParcelable(parcel, header, Account.CREATOR);
                            break;
                        // Id 9 shares the default label and is skipped like any unknown id.
                        // writeConnectParams below never writes id 9 either. The case labels after
                        // default still work because Java matches a switch by value, not by the
                        // order of its labels.
                        case 9:
                        default:
                            ColumnIndexHelper.skipField(parcel, header);
                            break;
                        case 10:
                            featureField10 = (common.FeatureInfo[]) ColumnIndexHelper.readTypedArray(parcel, header, common.FeatureInfo.CREATOR);
                            break;
                        case 11:
                            featureField11 = (common.FeatureInfo[]) ColumnIndexHelper.readTypedArray(parcel, header, common.FeatureInfo.CREATOR);
                            break;
                        case 12:
                            flagField12 = ColumnIndexHelper.readBoolean(parcel, header);
                            break;
                        case 13:
                            intField13 = ColumnIndexHelper.readInt(parcel, header);
                            break;
                        case 14:
                            flagField14 = ColumnIndexHelper.readBoolean(parcel, header);
                            break;
                        case 15:
                            stringField15 = ColumnIndexHelper.readString(parcel, header);
                            break;
                    }
                }
                ColumnIndexHelper.ensureAtEnd(parcel, end);
                return new service.ConnectParams(intField1, intField2, intField3, stringField4, binderField5, scopes, extras, accountField8, featureField10, featureField11, flagField12, intField13, flagField14, stringField15);
            }
            // ErrorInfo reads two ints, a PendingIntent and a string at ids 1 to 4, in constructor
            // order. The first int and the PendingIntent use the shared slots.
            case 20: {
                int end = ColumnIndexHelper.validateHeader(parcel);
                int intField2 = 0;
                String stringField4 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        intValue = ColumnIndexHelper.readInt(parcel, header);
                    } else if (field == 2) {
                        intField2 = ColumnIndexHelper.readInt(parcel, header);
                    } else if (field == 3) {
                        pendingIntent = (PendingIntent) ColumnIndexHelper.readParcelable(parcel, header, PendingIntent.CREATOR);
                    } else if (field != 4) {
                        ColumnIndexHelper.skipField(parcel, header);
                    } else {
                        stringField4 = ColumnIndexHelper.readString(parcel, header);
                    }
                }
                ColumnIndexHelper.ensureAtEnd(parcel, end);
                return new common.ErrorInfo(intValue, intField2, pendingIntent, stringField4);
            }
            // FeatureInfo reads a string at id 1, an int at id 2 and a long at id 3. The
            // constructor takes them as int, long, string.
            case 21: {
                int end = ColumnIndexHelper.validateHeader(parcel);
                // If id 3 is missing, the long stays at -1 rather than 0.
                long longField3 = -1;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        str = ColumnIndexHelper.readString(parcel, header);
                    } else if (field == 2) {
                        intValue = ColumnIndexHelper.readInt(parcel, header);
                    } else if (field != 3) {
                        ColumnIndexHelper.skipField(parcel, header);
                    } else {
                        longField3 = ColumnIndexHelper.readLong(parcel, header);
                    }
                }
                ColumnIndexHelper.ensureAtEnd(parcel, end);
                return new common.FeatureInfo(intValue, longField3, str);
            }
            // ConfigOptions reads a string, two booleans, a binder and a boolean at ids 1 to 5.
            // The binder from id 4 comes after both booleans in the constructor.
            case 22: {
                int end = ColumnIndexHelper.validateHeader(parcel);
                boolean flagField2 = false;
                IBinder binderField4 = null;
                boolean flagField3 = false;
                boolean flagField5 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        str = ColumnIndexHelper.readString(parcel, header);
                    } else if (field == 2) {
                        flagField2 = ColumnIndexHelper.readBoolean(parcel, header);
                    } else if (field == 3) {
                        flagField3 = ColumnIndexHelper.readBoolean(parcel, header);
                    } else if (field == 4) {
                        binderField4 = ColumnIndexHelper.readBinder(parcel, header);
                    } else if (field != 5) {
                        ColumnIndexHelper.skipField(parcel, header);
                    } else {
                        flagField5 = ColumnIndexHelper.readBoolean(parcel, header);
                    }
                }
                ColumnIndexHelper.ensureAtEnd(parcel, end);
                return new common.ConfigOptions(str, flagField2, flagField3, binderField4, flagField5);
            }
            // TaggedValue reads a boolean at id 1 but passes it last. The constructor order is id
            // 2, id 3, id 4 and then id 1.
            case 23: {
                int end = ColumnIndexHelper.validateHeader(parcel);
                boolean flagField1 = false;
                int intField4 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        flagField1 = ColumnIndexHelper.readBoolean(parcel, header);
                    } else if (field == 2) {
                        str = ColumnIndexHelper.readString(parcel, header);
                    } else if (field == 3) {
                        intValue = ColumnIndexHelper.readInt(parcel, header);
                    } else if (field != 4) {
                        ColumnIndexHelper.skipField(parcel, header);
                    } else {
                        intField4 = ColumnIndexHelper.readInt(parcel, header);
                    }
                }
                ColumnIndexHelper.ensureAtEnd(parcel, end);
                return new common.TaggedValue(str, intValue, intField4, flagField1);
            }
            // ChannelInfo reads a string, a binder and two booleans at ids 1 to 4, in constructor
            // order.
            case 24: {
                int end = ColumnIndexHelper.validateHeader(parcel);
                boolean flagField3 = false;
                boolean flagField4 = false;
                IBinder binderField2 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        str = ColumnIndexHelper.readString(parcel, header);
                    } else if (field == 2) {
                        binderField2 = ColumnIndexHelper.readBinder(parcel, header);
                    } else if (field == 3) {
                        flagField3 = ColumnIndexHelper.readBoolean(parcel, header);
                    } else if (field != 4) {
                        ColumnIndexHelper.skipField(parcel, header);
                    } else {
                        flagField4 = ColumnIndexHelper.readBoolean(parcel, header);
                    }
                }
                ColumnIndexHelper.ensureAtEnd(parcel, end);
                return new common.ChannelInfo(str, binderField2, flagField3, flagField4);
            }
            // Subscription reads ids 2 to 12: two strings, a nested Metrics at 4 (type 28 here),
            // longs at 5, 9 and 11, a boolean and a string. It also reads three nested Envelope
            // objects at ids 8, 10 and 12 (type 27 here), each through its CREATOR.
            case 25: {
                int end = ColumnIndexHelper.validateHeader(parcel);
                Metrics metrics = null;
                Envelope envelopeField8 = null;
                Envelope envelopeField10 = null;
                Envelope envelopeField12 = null;
                long longField5 = 0;
                long longField9 = 0;
                long longField11 = 0;
                String stringField2 = null;
                String stringField3 = null;
                String stringField7 = null;
                boolean flagField6 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            stringField2 = ColumnIndexHelper.readString(parcel, header);
                            break;
                        case 3:
                            stringField3 = ColumnIndexHelper.readString(parcel, header);
                            break;
                        case 4:
                            metrics = (Metrics) ColumnIndexHelper.readParcelable(parcel, header, Metrics.CREATOR);
                            break;
                        case 5:
                            longField5 = ColumnIndexHelper.readLong(parcel, header);
                            break;
                        case 6:
                            flagField6 = ColumnIndexHelper.readBoolean(parcel, header);
                            break;
                        case 7:
                            stringField7 = ColumnIndexHelper.readString(parcel, header);
                            break;
                        case 8:
                            envelopeField8 = (Envelope) ColumnIndexHelper.readParcelable(parcel, header, Envelope.CREATOR);
                            break;
                        case 9:
                            longField9 = ColumnIndexHelper.readLong(parcel, header);
                            break;
                        case 10:
                            envelopeField10 = (Envelope) ColumnIndexHelper.readParcelable(parcel, header, Envelope.CREATOR);
                            break;
                        case 11:
                            longField11 = ColumnIndexHelper.readLong(parcel, header);
                            break;
                        case 12:
                            envelopeField12 = (Envelope) ColumnIndexHelper.readParcelable(parcel, header, Envelope.CREATOR);
                            break;
                        default:
                            ColumnIndexHelper.skipField(parcel, header);
                            break;
                    }
                }
                ColumnIndexHelper.ensureAtEnd(parcel, end);
                return new Subscription(stringField2, stringField3, metrics, longField5, flagField6, stringField7, envelopeField8, longField9, envelopeField10, longField11, envelopeField12);
            }
            // Payload holds only a Bundle, at id 2, in the shared bundle slot. Every other id is
            // skipped.
            case 26: {
                int end = ColumnIndexHelper.validateHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 2) {
                        ColumnIndexHelper.skipField(parcel, header);
                    } else {
                        bundle = ColumnIndexHelper.readBundle(parcel, header);
                    }
                }
                ColumnIndexHelper.ensureAtEnd(parcel, end);
                return new Payload(bundle);
            }
            // Envelope reads ids 2 to 5, the same ids writeEnvelope writes for name, payload,
            // origin and timestamp. The nested Payload at id 3 is decoded through Payload.CREATOR.
            case 27: {
                int end = ColumnIndexHelper.validateHeader(parcel);
                String stringField4 = null;
                Payload payload = null;
                long longField5 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 2) {
                        str = ColumnIndexHelper.readString(parcel, header);
                    } else if (field == 3) {
                        payload = (Payload) ColumnIndexHelper.readParcelable(parcel, header, Payload.CREATOR);
                    } else if (field == 4) {
                        stringField4 = ColumnIndexHelper.readString(parcel, header);
                    } else if (field != 5) {
                        ColumnIndexHelper.skipField(parcel, header);
                    } else {
                        longField5 = ColumnIndexHelper.readLong(parcel, header);
                    }
                }
                ColumnIndexHelper.ensureAtEnd(parcel, end);
                return new Envelope(str, payload, stringField4, longField5);
            }
            // Metrics mixes plain fields, which default to 0 or null when absent, with a boxed
            // Long, Float and Double at ids 4, 5 and 8. The boxed fields stay null unless their
            // field is present and has a nonzero size.
            case 28: {
                int end = ColumnIndexHelper.validateHeader(parcel);
                long longField3 = 0;
                Double doubleField8 = null;
                String stringField6 = null;
                String stringField7 = null;
                Long longField4 = null;
                Float floatField5 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            intValue = ColumnIndexHelper.readInt(parcel, header);
                            break;
                        case 2:
                            str = ColumnIndexHelper.readString(parcel, header);
                            break;
                        case 3:
                            longField3 = ColumnIndexHelper.readLong(parcel, header);
                            break;
                        case 4: {
                            // The boxed long is read by hand. readSize gives the payload length,
                            // and zero means null. Otherwise checkSize is given 8, the long's
                            // width, before readLong. writeMetrics writes this field as header
                            // 524292 followed by 8 bytes.
                            int size = ColumnIndexHelper.readSize(parcel, header);
                            if (size == 0) {
                                longField4 = null;
                                break;
                            } else {
                                ColumnIndexHelper.checkSize(parcel, size, 8);
                                longField4 = Long.valueOf(parcel.readLong());
                                break;
                            }
                        }
                        case 5: {
                            int size = ColumnIndexHelper.readSize(parcel, header);
                            if (size == 0) {
                                floatField5 = null;
                                break;
                            } else {
                                // The Float follows the same pattern with a width of 4.
                                ColumnIndexHelper.checkSize(parcel, size, 4);
                                floatField5 = Float.valueOf(parcel.readFloat());
                                break;
                            }
                        }
                        case 6:
                            stringField6 = ColumnIndexHelper.readString(parcel, header);
                            break;
                        case 7:
                            stringField7 = ColumnIndexHelper.readString(parcel, header);
                            break;
                        case 8: {
                            int size = ColumnIndexHelper.readSize(parcel, header);
                            if (size == 0) {
                                doubleField8 = null;
                                break;
                            } else {
                                // The Double uses a width of 8. writeMetrics writes it with header
                                // 524296, whose low 16 bits give id 8.
                                ColumnIndexHelper.checkSize(parcel, size, 8);
                                doubleField8 = Double.valueOf(parcel.readDouble());
                                break;
                            }
                        }
                        default:
                            ColumnIndexHelper.skipField(parcel, header);
                            break;
                    }
                }
                ColumnIndexHelper.ensureAtEnd(parcel, end);
                return new Metrics(intValue, str, longField3, longField4, floatField5, stringField6, stringField7, doubleField8);
            }
            // ProfileData branch, reached for every type value other than 0 to 28. It handles ids
            // 2 to 29 except 17 and 20, which fall to the skip.
            default: {
                int end = ColumnIndexHelper.validateHeader(parcel);
                // Ids 25 and 26 default to a non-null empty string. The other strings in this
                // branch default to null.
                String stringField25 = "";
                String stringField26 = "";
                long longField6 = 0;
                long longField7 = 0;
                long longField13 = 0;
                long longField14 = 0;
                long longField22 = 0;
                long longField29 = 0;
                String stringField2 = null;
                String stringField3 = null;
                String stringField4 = null;
                String stringField5 = null;
                String stringField8 = null;
                String stringField12 = null;
                String stringField19 = null;
                Boolean booleanField21 = null;
                ArrayList listField23 = null;
                String stringField24 = null;
                String stringField27 = null;
                // Id 11 defaults to -2147483648, which is Integer.MIN_VALUE widened to long,
                // rather than 0.
                long longField11 = -2147483648L;
                // Ids 9 and 16 default to true, so they are off only when the data explicitly
                // holds false.
                boolean flagField9 = true;
                boolean flagField10 = false;
                int intField15 = 0;
                boolean flagField16 = true;
                boolean flagField18 = false;
                boolean flagField28 = false;
                // Every case ends with continue instead of break. Since the switch is the last
                // statement in the loop body, both go straight to the next header.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            stringField2 = ColumnIndexHelper.readString(parcel, header);
                            continue;
                        case 3:
                            stringField3 = ColumnIndexHelper.readString(parcel, header);
                            continue;
                        case 4:
                            stringField4 = ColumnIndexHelper.readString(parcel, header);
                            continue;
                        case 5:
                            stringField5 = ColumnIndexHelper.readString(parcel, header);
                            continue;
                        case 6:
                            longField6 = ColumnIndexHelper.readLong(parcel, header);
                            continue;
                        case 7:
                            longField7 = ColumnIndexHelper.readLong(parcel, header);
                            continue;
                        case 8:
                            stringField8 = ColumnIndexHelper.readString(parcel, header);
                            continue;
                        case 9:
                            flagField9 = ColumnIndexHelper.readBoolean(parcel, header);
                            continue;
                        case 10:
                            flagField10 = ColumnIndexHelper.readBoolean(parcel, header);
                            continue;
                        case 11:
                            longField11 = ColumnIndexHelper.readLong(parcel, header);
                            continue;
                        case 12:
                            stringField12 = ColumnIndexHelper.readString(parcel, header);
                            continue;
                        case 13:
                            longField13 = ColumnIndexHelper.readLong(parcel, header);
                            continue;
                        case 14:
                            longField14 = ColumnIndexHelper.readLong(parcel, header);
                            continue;
                        case 15:
                            intField15 = ColumnIndexHelper.readInt(parcel, header);
                            continue;
                        case 16:
                            flagField16 = ColumnIndexHelper.readBoolean(parcel, header);
                            continue;
                        case 18:
                            flagField18 = ColumnIndexHelper.readBoolean(parcel, header);
                            continue;
                        case 19:
                            stringField19 = ColumnIndexHelper.readString(parcel, header);
                            continue;
                        // The nullable Boolean at id 21 is stored as an int. A zero-length field
                        // means null. Otherwise checkSize is given 4, and any nonzero int, such as
                        // 1 or 2, reads as true.
                        case 21: {
                            int size = ColumnIndexHelper.readSize(parcel, header);
                            if (size == 0) {
                                booleanField21 = null;
                                continue;
                            }
                            ColumnIndexHelper.checkSize(parcel, size, 4);
                            booleanField21 = parcel.readInt() != 0;
                            continue;
                        }
                        case 22:
                            longField22 = ColumnIndexHelper.readLong(parcel, header);
                            continue;
                        case 23:
                            // readList returns the id 23 field as an untyped ArrayList, which is
                            // passed through unchanged.
                            listField23 = ColumnIndexHelper.readList(parcel, header);
                            continue;
                        case 24:
                            stringField24 = ColumnIndexHelper.readString(parcel, header);
                            continue;
                        case 25:
                            stringField25 = ColumnIndexHelper.readString(parcel, header);
                            continue;
                        case 26:
                            stringField26 = ColumnIndexHelper.readString(parcel, header);
                            continue;
                        case 27:
                            stringField27 = ColumnIndexHelper.readString(parcel, header);
                            continue;
                        case 28:
                            flagField28 = ColumnIndexHelper.readBoolean(parcel, header);
                            continue;
                        case 29:
                            longField29 = ColumnIndexHelper.readLong(parcel, header);
                            continue;
                        default:
                            ColumnIndexHelper.skipField(parcel, header);
                            continue;
                    }
                }
                ColumnIndexHelper.ensureAtEnd(parcel, end);
                return new ProfileData(stringField2, stringField3, stringField4, stringField5, longField6, longField7, stringField8, flagField9, flagField10, longField11, stringField12, longField13, longField14, intField15, flagField16, flagField18, stringField19, booleanField21, longField22, listField23, stringField24, stringField25, stringField26, stringField27, flagField28, longField29);
            }
        }
    }

    /**
     * Writes a Metrics object in the layout that the type 28 branch reads. Ids 1, 2, 3, 6 and 7 go
     * through Navigation helpers. The boxed long and double are written by hand, so a null value
     * writes nothing and the reader keeps null.
     */
    public static void writeMetrics(Metrics metrics, Parcel parcel) {
        // 20293 is passed to beginObjectHeader unchanged by all three writers. The start value it
        // returns must be handed back to finishObjectHeader after the last field.
        int start = Navigation.beginObjectHeader(parcel, 20293);
        Navigation.writeInt(parcel, 1, metrics.versionCode);
        Navigation.writeString(parcel, 2, metrics.name);
        Navigation.writeLong(parcel, 3, metrics.timestamp);
        Long longValue = metrics.longValue;
        if (longValue != null) {
            // 524292 is 8 × 65536 + 4. Its low 16 bits, the part the reader's char cast keeps,
            // give id 4. The high half is 8, the byte width of the long written next and the size
            // the reader checks with checkSize.
            parcel.writeInt(524292);
            parcel.writeLong(longValue.longValue());
        }
        Navigation.writeString(parcel, 6, metrics.stringValue);
        Navigation.writeString(parcel, 7, metrics.origin);
        Double doubleValue = metrics.doubleValue;
        if (doubleValue != null) {
            // 524296 is 8 × 65536 + 8: id 8 in the low half, followed by an 8-byte double.
            parcel.writeInt(524296);
            parcel.writeDouble(doubleValue.doubleValue());
        }
        // This call must come after every field write, and it takes the start value from the
        // matching beginObjectHeader call.
        Navigation.finishObjectHeader(parcel, start);
    }

    /**
     * Writes the four Envelope fields with ids 2 to 5, matching the type 27 branch. The flags
     * argument i is passed only to the nested Payload write.
     */
    public static void writeEnvelope(Envelope envelope, Parcel parcel, int i) {
        int start = Navigation.beginObjectHeader(parcel, 20293);
        Navigation.writeString(parcel, 2, envelope.name);
        Navigation.writeParcelable(parcel, 3, envelope.payload, i);
        Navigation.writeString(parcel, 4, envelope.origin);
        Navigation.writeLong(parcel, 5, envelope.timestamp);
        Navigation.finishObjectHeader(parcel, start);
    }

    /**
     * Writes ConnectParams ids 1 to 8 and 10 to 15 in id order, matching the type 19 branch, which
     * skips id 9. The flags argument i is passed to the typed-array writes and the Account write.
     */
    public static void writeConnectParams(service.ConnectParams connectParams, Parcel parcel, int i) {
        int start = Navigation.beginObjectHeader(parcel, 20293);
        Navigation.writeInt(parcel, 1, connectParams.version);
        Navigation.writeInt(parcel, 2, connectParams.serviceId);
        Navigation.writeInt(parcel, 3, connectParams.clientVersion);
        Navigation.writeString(parcel, 4, connectParams.packageName);
        Navigation.writeBinder(parcel, 5, connectParams.binder);
        Navigation.writeTypedArray(parcel, 6, connectParams.scopes, i);
        Navigation.writeBundle(parcel, 7, connectParams.extras);
        Navigation.writeParcelable(parcel, 8, connectParams.account, i);
        // Id 10 carries defaultFeatures and id 11 carries features. These are the two arrays the
        // reader starts from DEFAULT_FEATURES when the fields are absent.
        Navigation.writeTypedArray(parcel, 10, connectParams.defaultFeatures, i);
        Navigation.writeTypedArray(parcel, 11, connectParams.features, i);
        Navigation.writeBoolean(parcel, 12, connectParams.requestFlag);
        Navigation.writeInt(parcel, 13, connectParams.requestType);
        Navigation.writeBoolean(parcel, 14, connectParams.optionFlag);
        Navigation.writeString(parcel, 15, connectParams.tag);
        Navigation.finishObjectHeader(parcel, start);
    }
}
