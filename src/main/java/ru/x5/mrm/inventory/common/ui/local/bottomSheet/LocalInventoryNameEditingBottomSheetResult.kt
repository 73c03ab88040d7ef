/*
 * Carries the name entered in the name-editing bottom sheet through a Parcel. writeString and
 * readString keep null as null, so "no name entered" survives the round trip as its own value.
 */
package ru.x5.mrm.inventory.common.ui.local.bottomSheet

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class LocalInventoryNameEditingBottomSheetResult(
    val name: String?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<LocalInventoryNameEditingBottomSheetResult> {
        override fun createFromParcel(parcel: Parcel) = LocalInventoryNameEditingBottomSheetResult(
            name = parcel.readString()
        )

        override fun newArray(size: Int): Array<LocalInventoryNameEditingBottomSheetResult?> =
            arrayOfNulls(size)
    }
}
