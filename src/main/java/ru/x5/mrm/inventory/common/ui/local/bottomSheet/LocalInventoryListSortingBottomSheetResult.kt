/*
 * Carries the list-sorting choice made in a bottom sheet through a Parcel. Writing delegates to
 * the sorting's own writeToParcel, and reading uses the parcelize-generated creator of
 * UiLocalInventoryListSorting.
 */
package ru.x5.mrm.inventory.common.ui.local.bottomSheet

import kotlinx.parcelize.parcelableCreator
import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import ru.x5.mrm.inventory.common.ui.local.model.UiLocalInventoryListSorting

@SuppressLint("ParcelCreator")
data class LocalInventoryListSortingBottomSheetResult(
    val sorting: UiLocalInventoryListSorting
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The sorting's fields go straight into this parcel with no wrapper or type tag.
        // createFromParcel must therefore read them back at the same position with the sorting's
        // own creator.
        sorting.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<LocalInventoryListSortingBottomSheetResult> {
        override fun createFromParcel(parcel: Parcel) = LocalInventoryListSortingBottomSheetResult(
            sorting = parcelableCreator<UiLocalInventoryListSorting>().createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<LocalInventoryListSortingBottomSheetResult?> =
            arrayOfNulls(size)
    }
}
