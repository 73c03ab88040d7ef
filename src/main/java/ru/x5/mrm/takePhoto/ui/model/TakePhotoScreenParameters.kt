/*
 * Carries one flag, whether several photos may be taken, across Parcel boundaries through
 * hand-written Parcelable code.
 */
package ru.x5.mrm.takePhoto.ui.model

import android.os.Parcel
import android.os.Parcelable

class TakePhotoScreenParameters(
    val isMultiPhoto: Boolean = false
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Stored as an int, 1 or 0; createFromParcel must read fields in this same order.
        dest.writeInt(if (isMultiPhoto) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TakePhotoScreenParameters> {
        override fun createFromParcel(parcel: Parcel): TakePhotoScreenParameters {
            // Any nonzero int reads as true, so 1 restores true and 0 restores false.
            return TakePhotoScreenParameters(parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<TakePhotoScreenParameters?> {
            return arrayOfNulls(size)
        }
    }
}
