/*
 * Shelf life as a count of days, months or years, parcelled as the unit name followed by the
 * value.
 */
package ru.x5.mrm.core.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Numeric ids for ShelfLifeUnit; for example, MONTH_ID 1 maps to MONTH through ShelfLifeUnit.of.
 */
internal const val DAY_ID = 0
internal const val MONTH_ID = 1
internal const val YEAR_ID = 2

data class ShelfLife(
    val unit: ShelfLifeUnit,
    val value: Int
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // The name, not the id, is parcelled, and the read side restores it with valueOf.
        writeString(unit.name)
        writeInt(value)
    }

    companion object CREATOR : Parcelable.Creator<ShelfLife> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            ShelfLife(
                ShelfLifeUnit.valueOf(readString()!!),
                readInt()
            )
        }

        override fun newArray(size: Int): Array<ShelfLife?> = arrayOfNulls(size)
    }
}
