/*
 * Carries the outcome a UnaDefaultConfirmationDialog hands back, parcelled as the name of the enum
 * constant.
 */
package ru.x5.una.base.ui.components

import android.os.Parcel
import android.os.Parcelable

data class UnaDefaultConfirmationDialogResult(
    val type: UnaDefaultConfirmationDialogResultType
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Because the constant is stored by name, renaming a constant makes older parcels
        // unreadable: valueOf in createFromParcel throws IllegalArgumentException for an unknown
        // name.
        dest.writeString(type.name)
    }

    class Creator : Parcelable.Creator<UnaDefaultConfirmationDialogResult> {
        override fun createFromParcel(parcel: Parcel): UnaDefaultConfirmationDialogResult {
            return UnaDefaultConfirmationDialogResult(UnaDefaultConfirmationDialogResultType.valueOf(parcel.readString()!!))
        }

        override fun newArray(size: Int): Array<UnaDefaultConfirmationDialogResult?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UnaDefaultConfirmationDialogResult> = Creator()
    }

}
