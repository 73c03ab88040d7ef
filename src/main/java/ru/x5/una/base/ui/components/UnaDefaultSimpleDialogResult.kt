/*
 * Parcelable result of UnaDefaultSimpleDialog that carries only how it closed. The enum is written
 * by name and restored with valueOf, so renaming a UnaDefaultSimpleDialogResultType constant
 * breaks restoring parcels written under the old name.
 */
package ru.x5.una.base.ui.components

import android.os.Parcel
import android.os.Parcelable

public data class UnaDefaultSimpleDialogResult(
    val type: UnaDefaultSimpleDialogResultType,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type.name)
    }

    public companion object CREATOR : Parcelable.Creator<UnaDefaultSimpleDialogResult> {
        /**
         * valueOf throws IllegalArgumentException on an unknown name, and !! throws on a null
         * string.
         */
        override fun createFromParcel(parcel: Parcel): UnaDefaultSimpleDialogResult {
            return UnaDefaultSimpleDialogResult(
                type = UnaDefaultSimpleDialogResultType.valueOf(parcel.readString()!!),
            )
        }

        override fun newArray(size: Int): Array<UnaDefaultSimpleDialogResult?> {
            return arrayOfNulls(size)
        }
    }
}
