/*
 * Holds the filter screen's editable fields as Compose state seeded from FilterScreenParams, so
 * edits trigger recomposition. It counts how many filters are set and can clear them. Parcelling
 * keeps both the starting params and the edited values across a round trip.
 */
package ru.x5.mrm.sealing.filter

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import java.time.LocalDate

class FilterScreenState(private val params: FilterScreenParams) : Parcelable {

    var date by mutableStateOf(params.date)

    var accompanyingSheetNumber by mutableStateOf(params.accompanyingSheetNumber)

    var sealNumber by mutableStateOf(params.sealNumber)

    /**
     * A non-null date counts, and so does each non-empty string. For example, a set date, an empty
     * sheet number and seal number "A1" give 2.
     */
    val activeFilterCount get() = listOf(
        date != null,
        !accompanyingSheetNumber.isNullOrEmpty(),
        !sealNumber.isNullOrEmpty(),
    ).count { it }

    /**
     * Only the edited values are reset; the initial params stay unchanged.
     */
    fun clear() {
        date = null
        accompanyingSheetNumber = null
        sealNumber = null
    }

    override fun describeContents() = 0

    // The initial params are parcelled first, followed by the edited values.
    @SuppressLint("NewApi")
    override fun writeToParcel(dest: Parcel, flags: Int) {
        params.writeToParcel(dest, flags)
        dest.writeSerializable(date)
        dest.writeString(accompanyingSheetNumber)
        dest.writeString(sealNumber)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FilterScreenState> = Creator()
    }

    class Creator : Parcelable.Creator<FilterScreenState> {

        @SuppressLint("NewApi")
        override fun createFromParcel(parcel: Parcel): FilterScreenState = FilterScreenState(FilterScreenParams.CREATOR.createFromParcel(parcel)).apply {
            date = parcel.readSerializable() as LocalDate?
            accompanyingSheetNumber = parcel.readString()
            sealNumber = parcel.readString()
        }

        override fun newArray(size: Int): Array<FilterScreenState?> = arrayOfNulls(size)
    }
}
