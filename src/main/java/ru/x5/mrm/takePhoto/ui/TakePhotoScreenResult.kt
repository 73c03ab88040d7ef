/*
 * Wraps a list of photo paths in a hand-written Parcelable. writeToParcel writes one string list
 * and createFromParcel reads that list back, so both must keep the same layout.
 */
package ru.x5.mrm.takePhoto.ui

import android.os.Parcel
import android.os.Parcelable

data class TakePhotoScreenResult(
    val photos: List<String>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(photos)
    }

    companion object CREATOR : Parcelable.Creator<TakePhotoScreenResult> {

        override fun createFromParcel(parcel: Parcel): TakePhotoScreenResult {
            return TakePhotoScreenResult(parcel.createStringArrayList()!!)
        }

        override fun newArray(size: Int): Array<TakePhotoScreenResult?> {
            return arrayOfNulls(size)
        }
    }
}
