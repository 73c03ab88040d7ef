/*
 * Parcels an optional list of integer states plus an optional creation date-time. The list uses a
 * flag, size and elements layout, and the date goes through Java serialization. createFromParcel
 * reads both back in the same order.
 */
package ru.x5.mrm.core.model

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDateTime

class MarkdownIndigoFiltersParameters(
    val selectedStates: List<Int>?,
    val creationDate: LocalDateTime? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        selectedStates?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { i -> parcel.writeInt(i) }
        } ?: parcel.writeInt(0)
        // The date is written after the list, so reading must take the list first; a null date
        // comes back as null.
        parcel.writeSerializable(creationDate)
    }

    companion object CREATOR : Parcelable.Creator<MarkdownIndigoFiltersParameters> {
        override fun createFromParcel(parcel: Parcel): MarkdownIndigoFiltersParameters {
            // Arguments are evaluated left to right, which keeps the list read ahead of the date.
            return MarkdownIndigoFiltersParameters(
                parcel.readInt().let { if (it == 0) null else List(parcel.readInt()) { _ -> parcel.readInt() } },
                parcel.readSerializable() as LocalDateTime?
            )
        }

        override fun newArray(size: Int): Array<MarkdownIndigoFiltersParameters?> {
            return arrayOfNulls(size)
        }
    }
}
