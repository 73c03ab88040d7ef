/*
 * Carries the source type chosen in a bottom sheet through a Parcel. Writing delegates to
 * UiLocalInventorySourceType's own writeToParcel, and reading uses its parcelize-generated creator
 * at the same parcel position, with no wrapper or type tag in between.
 */
package ru.x5.mrm.inventory.common.ui.local.bottomSheet

import kotlinx.parcelize.parcelableCreator
import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import ru.x5.mrm.inventory.common.ui.local.model.UiLocalInventorySourceType

@SuppressLint("ParcelCreator")
data class LocalInventorySourceBottomSheetResult(
    val sourceType: UiLocalInventorySourceType
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        sourceType.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<LocalInventorySourceBottomSheetResult> {
        override fun createFromParcel(parcel: Parcel) = LocalInventorySourceBottomSheetResult(
            sourceType = parcelableCreator<UiLocalInventorySourceType>().createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<LocalInventorySourceBottomSheetResult?> =
            arrayOfNulls(size)
    }
}
