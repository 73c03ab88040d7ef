/*
 * Parcelable wrapper carrying a Filter as the screen result. It adds no fields, so its parcel
 * layout is exactly Filter's, and both directions delegate to Filter.
 */
package ru.x5.mrm.planogramList.filter

import android.os.Parcel
import android.os.Parcelable

data class PlanogramListFilterScreenResult(
    val filter: Filter
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) =
        filter.writeToParcel(dest, flags)

    override fun describeContents(): Int =
        0

    companion object CREATOR : Parcelable.Creator<PlanogramListFilterScreenResult> {
        override fun createFromParcel(parcel: Parcel): PlanogramListFilterScreenResult =
            PlanogramListFilterScreenResult(Filter.CREATOR.createFromParcel(parcel))

        override fun newArray(size: Int): Array<PlanogramListFilterScreenResult?> = arrayOfNulls(size)
    }
}
