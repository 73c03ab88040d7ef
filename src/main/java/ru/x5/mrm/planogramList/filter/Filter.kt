/*
 * Holds the planogram list filter criteria, counts how many are set, and writes itself to an
 * Android Parcel by hand. writeToParcel and CREATOR.createFromParcel must handle the same fields
 * in the same order, because the parcel stores values without field names.
 */
package ru.x5.mrm.planogramList.filter

import android.os.Parcel
import android.os.Parcelable

import java.time.LocalDate

import ru.x5.mrm.planogramList.filter.model.PlanogramStatus

data class Filter(
    val categoryIds: List<Int> = listOf(),
    val updateDate: LocalDate? = null,
    val completionDate: LocalDate? = null,
    val planogramStatuses: List<PlanogramStatus> = listOf(),
    val updateDateChipId: Int? = null
) : Parcelable {

    fun isActive(): Boolean =
        getActiveFiltersCount() > 0

    /**
     * Each of the four criteria adds at most 1, so three category ids plus one status give 2;
     * updateDateChipId is never counted.
     */
    fun getActiveFiltersCount(): Int =
        (if (categoryIds.isEmpty()) 0 else 1) +
                (if (updateDate == null) 0 else 1) +
                (if (completionDate == null) 0 else 1) +
                (if (planogramStatuses.isEmpty()) 0 else 1)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(categoryIds.size)
        categoryIds.forEach {
            dest.writeInt(it)
        }
        dest.writeSerializable(updateDate)
        dest.writeSerializable(completionDate)
        dest.writeInt(planogramStatuses.size)
        planogramStatuses.forEach {
            dest.writeString(it.name)
        }
        // A 0/1 flag comes before the nullable chip id so the reader knows whether an int follows.
        dest.writeInt(if (updateDateChipId == null) 0 else 1)
        if (updateDateChipId != null)
            dest.writeInt(updateDateChipId)
    }

    override fun describeContents(): Int =
        0

    companion object CREATOR : Parcelable.Creator<Filter> {
        /**
         * Arguments are evaluated left to right, matching the write order; statuses come back
         * through valueOf, which throws on an unknown name.
         */
        override fun createFromParcel(parcel: Parcel): Filter =
            Filter(
                MutableList(parcel.readInt()) { parcel.readInt() },
                parcel.readSerializable() as LocalDate?,
                parcel.readSerializable() as LocalDate?,
                MutableList(parcel.readInt()) { PlanogramStatus.valueOf(parcel.readString()!!) },
                if (parcel.readInt() == 0) null else parcel.readInt()
            )

        override fun newArray(size: Int): Array<Filter?> = arrayOfNulls(size)
    }
}
