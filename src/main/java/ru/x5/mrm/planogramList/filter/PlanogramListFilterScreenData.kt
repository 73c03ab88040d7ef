/*
 * Parcelable input bundling a Filter with a list of planogram category ids. It nests Filter's own
 * parcel format inside its own.
 */
package ru.x5.mrm.planogramList.filter

import android.os.Parcel
import android.os.Parcelable

class PlanogramListFilterScreenData(
    val filter: Filter,
    val planogramCategoryIds: List<Int>
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The filter's fields go first, then the id count and the ids. createFromParcel lets
        // Filter.CREATOR consume its part before reading the list, so this order must stay.
        filter.writeToParcel(dest, flags)
        dest.writeInt(planogramCategoryIds.size)
        planogramCategoryIds.forEach {
            dest.writeInt(it)
        }
    }

    override fun describeContents(): Int =
        0

    companion object CREATOR : Parcelable.Creator<PlanogramListFilterScreenData> {
        override fun createFromParcel(parcel: Parcel): PlanogramListFilterScreenData =
            PlanogramListFilterScreenData(
                Filter.CREATOR.createFromParcel(parcel),
                MutableList(parcel.readInt()) { parcel.readInt() }
            )

        override fun newArray(size: Int): Array<PlanogramListFilterScreenData?> = arrayOfNulls(size)
    }
}
