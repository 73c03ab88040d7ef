/*
 * Carries a production site's id and name between Android components by writing them to a Parcel
 * and rebuilding them through CREATOR.
 */
package ru.x5.mrm.manufacture.domain

import android.os.Parcel
import android.os.Parcelable

data class Manufacture(
    val id: Int,
    val name: String,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
    }

    class Creator : Parcelable.Creator<Manufacture> {
        /**
         * Reads must follow writeToParcel's order, int then string; the non-null assertion holds
         * because name is non-null when written.
         */
        override fun createFromParcel(parcel: Parcel) = Manufacture(
            parcel.readInt(),
            parcel.readString()!!,
        )

        override fun newArray(size: Int) = arrayOfNulls<Manufacture>(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Manufacture> = Creator()
    }
}
