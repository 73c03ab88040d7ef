/*
 * Carries the differences-sorting choice made in a bottom sheet through a Parcel by writing only
 * the enum constant's name and restoring it with valueOf.
 */
package ru.x5.mrm.inventory.common.ui.local.bottomSheet

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import ru.x5.mrm.inventory.common.ui.local.model.UiLocalInventoryDifferencesSortingType

@SuppressLint("ParcelCreator")
data class LocalInventoryDifferenceSortingBottomSheetResult(
    val sorting: UiLocalInventoryDifferencesSortingType,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // createFromParcel reads back exactly this one string. A null makes the !! throw, and a
        // name with no matching constant makes valueOf throw, so renaming a constant breaks
        // already written parcels.
        dest.writeString(sorting.name)
    }

    companion object CREATOR : Parcelable.Creator<LocalInventoryDifferenceSortingBottomSheetResult> {
        override fun createFromParcel(parcel: Parcel) = LocalInventoryDifferenceSortingBottomSheetResult(
            sorting = UiLocalInventoryDifferencesSortingType.valueOf(parcel.readString()!!)
        )

        override fun newArray(size: Int): Array<LocalInventoryDifferenceSortingBottomSheetResult?> =
            arrayOfNulls(size)
    }
}
