/*
 * Carries the chosen store's id, SAP code and optional name back to the caller as a Parcelable,
 * written and read in one fixed field order.
 */
package ru.x5.una.features.storeselect.presentation

import android.os.Parcel
import android.os.Parcelable

data class StoreSelectResult(
    val id: Long,
    val sapCode: String,
    val name: String?,
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<StoreSelectResult> {
        override fun createFromParcel(parcel: Parcel): StoreSelectResult {
            // Reads fields in the order writeToParcel writes them (id, sapCode, name); sapCode is
            // asserted non-null, so a null in that slot throws.
            return StoreSelectResult(
                id = parcel.readLong(),
                sapCode = parcel.readString()!!,
                name = parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<StoreSelectResult?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(sapCode)
        dest.writeString(name)
    }
}
