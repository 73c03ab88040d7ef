/*
 * Parcelable filter of an optional date, sheet number and seal number; any of the three may be
 * null, and they are read back in write order.
 */
package ru.x5.mrm.core.model

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDate

class SealControlFilterParameters(
    val date: LocalDate?,
    val accompanyingSheetNumber: String?,
    val sealNumber: String?,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // The date goes through Java serialization, which accepts null, hence the nullable cast on
        // read.
        writeSerializable(date)
        writeString(accompanyingSheetNumber)
        writeString(sealNumber)
    }

    companion object CREATOR : Parcelable.Creator<SealControlFilterParameters> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            SealControlFilterParameters(
                readSerializable() as LocalDate?,
                readString(),
                readString()
            )
        }

        override fun newArray(size: Int): Array<SealControlFilterParameters?> = arrayOfNulls(size)
    }
}
