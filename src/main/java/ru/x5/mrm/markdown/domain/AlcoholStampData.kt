/*
 * Holds one alcohol stamp string and its deletion flag, and can be written to and rebuilt from an
 * Android Parcel. Fields are stored in a fixed order: the value first, then the flag as 1 or 0.
 */
package ru.x5.mrm.markdown.domain

import android.os.Parcel
import android.os.Parcelable

data class AlcoholStampData(
    val value: String,
    var forDeletion: Boolean = false
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
        dest.writeInt(if (forDeletion) 1 else 0)
    }

    class Creator : Parcelable.Creator<AlcoholStampData> {
        override fun createFromParcel(parcel: Parcel): AlcoholStampData {
            // The value is non-null here because writeToParcel always stores a non-null value; the
            // flag is true for any non-zero int.
            return AlcoholStampData(parcel.readString()!!, parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<AlcoholStampData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AlcoholStampData> = Creator()
    }
}
