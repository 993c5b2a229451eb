/*
 * Immutable name and number of one SIM phonebook entry, which can be passed through a Parcel.
 * writeToParcel writes the name and then the number, and CREATOR reads them back in that order, so
 * the two must change together. compareWith orders contacts by name without regard to case.
 */
package com.prisavel.simcard.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One SIM phonebook entry.
 */
public class Contact implements Parcelable {

    public static final Creator<Contact> CREATOR = new Creator<Contact>() {
        @Override
        public Contact createFromParcel(Parcel parcel) {
            // Java evaluates arguments from left to right, so the first string read becomes the
            // name, matching the order in writeToParcel.
            return new Contact(parcel.readString(), parcel.readString());
        }

        @Override
        public Contact[] newArray(int size) {
            return new Contact[size];
        }
    };


    public Contact(String name, String number) {
        this.name = name;
        this.number = number;
    }


    public String getName() {
        return name;
    }


    public String getNumber() {
        return number;
    }


    /**
     * Orders contacts by name, ignoring case.
     */
    public int compareWith(Contact other) {
        // A null name in either contact throws. Because case is ignored, "alice" sorts before
        // "Bob", where compareTo would put "Bob" first.
        return name.compareToIgnoreCase(other.name);
    }


    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }


    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(name);
        // The number is written second; CREATOR must read it second.
        parcel.writeString(number);
    }

    //============================================================================================//
    //                                                                                            //
    //                                         VARIABLES                                          //
    //                                                                                            //
    //============================================================================================//

    private final String name;
    private final String number;
}
