/*
 * Result handed back when sorting is completed, carrying the nullable pallet id; the Parcelable
 * code is written by hand and reads that single string in the order it is written.
 */
package ru.x5.mrm.rollcages.palletSort.rollcages.bound

import android.os.Parcel
import android.os.Parcelable

data class BoundRollCagesScreenResult(
    val palletId: String?,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(palletId)
    }

    /**
     * The companion is named CREATOR because Android's Parcelable contract looks up a static field
     * with that name.
     */
    companion object CREATOR : Parcelable.Creator<BoundRollCagesScreenResult> {
        override fun createFromParcel(parcel: Parcel): BoundRollCagesScreenResult {
            return BoundRollCagesScreenResult(parcel.readString())
        }

        override fun newArray(size: Int): Array<BoundRollCagesScreenResult?> {
            return arrayOfNulls(size)
        }
    }
}
