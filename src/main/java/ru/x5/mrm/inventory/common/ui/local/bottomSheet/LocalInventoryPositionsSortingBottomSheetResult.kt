/*
 * Carries the positions-sorting choice made in a bottom sheet through a Parcel as the enum
 * constant's name. createFromParcel restores it with valueOf, which throws on an unknown name, and
 * the !! throws on a null read.
 */
package ru.x5.mrm.inventory.common.ui.local.bottomSheet

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import ru.x5.mrm.inventory.common.ui.local.model.UiLocalInventoryPositionsSorting

@SuppressLint("ParcelCreator")
data class LocalInventoryPositionsSortingBottomSheetResult(
    val sorting: UiLocalInventoryPositionsSorting
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(sorting.name)
    }

    companion object CREATOR : Parcelable.Creator<LocalInventoryPositionsSortingBottomSheetResult> {
        override fun createFromParcel(parcel: Parcel) = LocalInventoryPositionsSortingBottomSheetResult(
            sorting = UiLocalInventoryPositionsSorting.valueOf(parcel.readString()!!)
        )

        override fun newArray(size: Int): Array<LocalInventoryPositionsSortingBottomSheetResult?> =
            arrayOfNulls(size)
    }
}
