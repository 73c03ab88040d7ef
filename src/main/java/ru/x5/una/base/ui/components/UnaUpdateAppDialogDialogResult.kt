/*
 * Wraps a UnaUpdateAppDialogResultType so it can travel in a Parcel, storing the enum by its name;
 * createFromParcel turns that name back with valueOf, which throws on a name the enum lacks.
 */
package ru.x5.una.base.ui.components

import android.os.Parcel
import android.os.Parcelable

data class UnaUpdateAppDialogDialogResult(
    val type: UnaUpdateAppDialogResultType
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type.name)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<UnaUpdateAppDialogDialogResult> {
        override fun createFromParcel(parcel: Parcel) =
            UnaUpdateAppDialogDialogResult(UnaUpdateAppDialogResultType.valueOf(parcel.readString()!!))

        override fun newArray(size: Int) = arrayOfNulls<UnaUpdateAppDialogDialogResult>(size)
    }
}
