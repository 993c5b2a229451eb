/*
 * Immutable name, value and priority of one telephony row, parcelable like Contact. writeToParcel
 * writes the name, the value and then the priority, and CREATOR reads them back in that same
 * order. compareWith sorts rows with a higher priority first, and rows with equal priority by name
 * in case-sensitive order.
 */
package com.prisavel.simcard.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One telephony value. The priority orders the rows: higher first, equal ones by name.
 */
public class SIMValue implements Parcelable {

    public static final Creator<SIMValue> CREATOR = new Creator<SIMValue>() {
        @Override
        public SIMValue createFromParcel(Parcel parcel) {
            // Arguments are evaluated from left to right, so the reads follow the write order:
            // name, value, priority.
            return new SIMValue(parcel.readString(), parcel.readString(), parcel.readInt());
        }

        @Override
        public SIMValue[] newArray(int size) {
            return new SIMValue[size];
        }
    };


    public SIMValue(String name, String value, int priority) {
        this.name = name;
        this.value = value;
        this.priority = priority;
    }


    public String getName() {
        return name;
    }


    public String getValue() {
        return value;
    }


    public int compareWith(SIMValue other) {
        if (priority != other.priority) {
            // A negative result puts this row first. For example, this priority 5 against
            // another's 2 gives 2 - 5 = -3, so the row with priority 5 comes first.
            return other.priority - priority;
        }
        // Unlike Contact, this comparison is case-sensitive, so "Zeta" sorts before "alpha"
        // because uppercase letters come before lowercase ones.
        return name.compareTo(other.name);
    }


    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(name);
        parcel.writeString(value);
        // The priority is written last; CREATOR reads it last with readInt.
        parcel.writeInt(priority);
    }

    //============================================================================================//
    //                                                                                            //
    //                                         VARIABLES                                          //
    //                                                                                            //
    //============================================================================================//

    private final String name;
    private final String value;
    private final int priority;
}
