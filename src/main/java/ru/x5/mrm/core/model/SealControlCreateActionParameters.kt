/*
 * Parcelable set of a seal action type, an optional accompanying sheet number and seal numbers,
 * written and read back in the same field order.
 */
package ru.x5.mrm.core.model

import android.os.Parcel
import android.os.Parcelable

class SealControlCreateActionParameters(
    val actionType: SealControlActionType,
    val accompanyingSheetNumber: String?,
    val sealNumbers: List<String>
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // Stored by name, so the valueOf call on read needs a constant with that name to exist.
        writeString(actionType.name)
        writeString(accompanyingSheetNumber)
        writeStringList(sealNumbers)
    }

    companion object CREATOR : Parcelable.Creator<SealControlCreateActionParameters> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            SealControlCreateActionParameters(
                SealControlActionType.valueOf(readString()!!),
                readString(),
                createStringArrayList()!!
            )
        }

        override fun newArray(size: Int): Array<SealControlCreateActionParameters?> =
            arrayOfNulls(size)
    }
}
