/*
 * Holds the filter values the filter screen hands back. As a data class, results compare by value.
 * It is parcelled by hand in a fixed order: the date as a Serializable, then the sheet number,
 * then the seal number.
 */
package ru.x5.mrm.sealing.filter

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDate

data class FilterScreenResult(
    val date: LocalDate?,
    val accompanyingSheetNumber: String?,
    val sealNumber: String?,
) : Parcelable {

    @SuppressLint("NewApi")
    override fun describeContents() = 0

    @SuppressLint("NewApi")
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(date)
        dest.writeString(accompanyingSheetNumber)
        dest.writeString(sealNumber)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<FilterScreenResult> = Creator()
    }

    class Creator : Parcelable.Creator<FilterScreenResult> {

        /**
         * Reads fields in exactly the order writeToParcel wrote them; reordering either side would
         * put strings into the wrong field or break the date cast.
         */
        @SuppressLint("NewApi")
        override fun createFromParcel(parcel: Parcel): FilterScreenResult = FilterScreenResult(
            date = parcel.readSerializable() as LocalDate?,
            accompanyingSheetNumber = parcel.readString(),
            sealNumber = parcel.readString(),
        )

        override fun newArray(size: Int): Array<FilterScreenResult?> = arrayOfNulls(size)
    }
}
