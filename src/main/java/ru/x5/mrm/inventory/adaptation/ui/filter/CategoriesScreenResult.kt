/*
 * Parcelable result of the category picker carrying the chosen category ids.
 */
package ru.x5.mrm.inventory.adaptation.ui.filter

import android.os.Parcel
import android.os.Parcelable

data class CategoriesScreenResult(
    val categoryIds: List<Int>
) : android.os.Parcelable {
    override fun describeContents() = 0

    /**
     * Writes the count and then each id. The Creator below reads them in the same order.
     */
    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        dest.writeInt(categoryIds.size)
        categoryIds.forEach { dest.writeInt(it) }
    }

    class Creator : android.os.Parcelable.Creator<CategoriesScreenResult> {
        override fun createFromParcel(parcel: Parcel): CategoriesScreenResult {
            // The count read first sizes the list and sets how many ints follow.
            val size = parcel.readInt()
            val categoryIds = ArrayList<Int>(size)
            repeat(size) {
                categoryIds.add(parcel.readInt())
            }
            return CategoriesScreenResult(categoryIds)
        }

        override fun newArray(size: Int): Array<CategoriesScreenResult?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CategoriesScreenResult> = Creator()
    }
}
