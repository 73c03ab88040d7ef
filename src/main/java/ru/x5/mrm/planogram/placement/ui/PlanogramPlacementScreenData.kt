/*
 * Carries the item id and PLU into the placement screen as a hand-written Parcelable, writing both
 * strings and reading them back in the same order.
 */
package ru.x5.mrm.planogram.placement.ui

import android.os.Parcel
import android.os.Parcelable

class PlanogramPlacementScreenData(
    val itemId: String,
    val plu: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(itemId)
        dest.writeString(plu)
    }

    class Creator : Parcelable.Creator<PlanogramPlacementScreenData> {
        override fun createFromParcel(parcel: Parcel): PlanogramPlacementScreenData {
            // Reads must follow the writeToParcel order, itemId then plu; a null string throws
            // here.
            return PlanogramPlacementScreenData(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int) = arrayOfNulls<PlanogramPlacementScreenData>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlanogramPlacementScreenData> = Creator()
    }
}
