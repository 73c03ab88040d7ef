/*
 * Holds a possibly null code string with fake and deletion flags, and can be written to and
 * rebuilt from an Android Parcel. The value is written first, then isFake, then forDeletion, with
 * each flag stored as 1 or 0.
 */
package ru.x5.mrm.markdown.domain

import android.os.Parcel
import android.os.Parcelable

data class CisData(
    val value: String?,
    val isFake: Boolean = false,
    var forDeletion: Boolean = false
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
        dest.writeInt(if (isFake) 1 else 0)
        dest.writeInt(if (forDeletion) 1 else 0)
    }

    class Creator : Parcelable.Creator<CisData> {
        override fun createFromParcel(parcel: Parcel): CisData {
            // Arguments are evaluated left to right, so the reads follow the write order; a null
            // value comes back as null.
            return CisData(parcel.readString(), parcel.readInt() != 0, parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<CisData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CisData> = Creator()
    }
}
