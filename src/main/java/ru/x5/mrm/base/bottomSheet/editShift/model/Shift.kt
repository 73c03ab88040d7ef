/*
 * Holds a shift's nullable begin and end strings and copies them into and out of a Parcel by hand.
 */
package ru.x5.mrm.base.bottomSheet.editShift.model

import android.os.Parcel
import android.os.Parcelable

data class Shift(val begin: String?, val end: String?) : Parcelable {

    /**
     * Reads in the same order that writeToParcel writes, begin first and then end, so reordering
     * either side swaps the two values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(begin)
        parcel.writeString(end)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Shift> {
        override fun createFromParcel(parcel: Parcel): Shift {
            return Shift(parcel)
        }

        override fun newArray(size: Int): Array<Shift?> {
            return arrayOfNulls(size)
        }
    }
}
