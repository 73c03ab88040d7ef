/*
 * Wraps a single multi-photo flag as a Parcelable. The Boolean travels as an Int through writeInt,
 * and CREATOR turns that Int back into the flag.
 */
package ru.x5.mrm.core.model

import android.os.Parcel
import android.os.Parcelable

data class TakePhotoParameters(
    val isMultiPhoto: Boolean = false,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // true is written as 1 and false as 0. The reader treats any non-zero value as true.
        dest.writeInt(if (isMultiPhoto) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TakePhotoParameters> {
            override fun createFromParcel(parcel: Parcel): TakePhotoParameters {
                return TakePhotoParameters(isMultiPhoto = parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<TakePhotoParameters?> = arrayOfNulls(size)
        }
    }
}
