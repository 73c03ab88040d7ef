/*
 * Carries the sort choice from the sort bottom sheet as a Parcelable by storing only the enum
 * constant name and rebuilding the enum from it on read.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionList.sort

import android.os.Parcel
import android.os.Parcelable

internal data class ActPositionListSortBottomSheetResult(
    val sortType: SortType
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes the constant name, not SortType.value, so the creator must read it back with
        // valueOf.
        dest.writeString(sortType.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActPositionListSortBottomSheetResult> =
            object : Parcelable.Creator<ActPositionListSortBottomSheetResult> {
                override fun createFromParcel(parcel: Parcel): ActPositionListSortBottomSheetResult =
                    ActPositionListSortBottomSheetResult(
                        parcel.readString()
                            ?.let(SortType::valueOf)!!,
                    )

                override fun newArray(size: Int): Array<ActPositionListSortBottomSheetResult?> =
                    Array(size) { null }
            }
    }
}
