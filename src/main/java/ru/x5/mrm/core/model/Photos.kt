/*
 * Parcels two optional strings, a thumbnail and a full-size value, in a fixed order.
 */
package ru.x5.mrm.core.model

import android.os.Parcel
import android.os.Parcelable

data class Photos(
    val thumbnail: String? = null,
    val fullSize: String? = null,
): Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(thumbnail)
        parcel.writeString(fullSize)
    }

    companion object {

        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable lookup requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Photos> = object : Parcelable.Creator<Photos> {

            // Reads thumbnail first, then fullSize, matching the write order.
            override fun createFromParcel(parcel: Parcel) = Photos(parcel.readString(), parcel.readString())

            override fun newArray(size: Int): Array<Photos?> = arrayOfNulls(size)
        }
    }
}
