/*
 * Defect description, reason code and checked flag, written to and read from an Android Parcel.
 */
package ru.x5.mrm.writeOff.details.domain

import android.os.Parcel
import android.os.Parcelable

data class WriteOffDefect(val description: String, val reasonCode: String, var isChecked: Boolean) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(description)
            writeString(reasonCode)
            // The flag goes in as 1 or 0; any nonzero int reads back as true.
            writeInt(if (isChecked) 1 else 0)
        }

    }

    companion object CREATOR : Parcelable.Creator<WriteOffDefect> {
        /**
         * Reads in writeToParcel's order; a null string throws.
         */
        override fun createFromParcel(`in`: Parcel) = WriteOffDefect(
                `in`.readString()!!,
                `in`.readString()!!,
                `in`.readInt() != 0)


        override fun newArray(size: Int): Array<WriteOffDefect?> {
            return arrayOfNulls(size)
        }
    }
}
