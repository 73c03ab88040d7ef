/*
 * Carries the filter values passed into the filter screen: a date, an accompanying sheet number
 * and a seal number, each nullable. It is made parcelable by hand, so writeToParcel and
 * Creator.createFromParcel must keep the same field order.
 */
package ru.x5.mrm.sealing.filter

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDate

class FilterScreenParams(
    val date: LocalDate?,
    val accompanyingSheetNumber: String?,
    val sealNumber: String?,
) : Parcelable {

    @SuppressLint("NewApi")
    override fun describeContents() = 0

    @SuppressLint("NewApi")
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The date is written as a Serializable, so a null date is written as null too.
        dest.writeSerializable(date)
        dest.writeString(accompanyingSheetNumber)
        dest.writeString(sealNumber)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FilterScreenParams> = Creator()
    }

    class Creator : Parcelable.Creator<FilterScreenParams> {

        @SuppressLint("NewApi")
        override fun createFromParcel(parcel: Parcel): FilterScreenParams = FilterScreenParams(
            date = parcel.readSerializable() as LocalDate?,
            accompanyingSheetNumber = parcel.readString(),
            sealNumber = parcel.readString(),
        )

        override fun newArray(size: Int): Array<FilterScreenParams?> = arrayOfNulls(size)
    }
}
