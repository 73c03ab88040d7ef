/*
 * Carries the selector screen's input across a Parcel: an optional list of category ids to load,
 * the ids already selected, and whether several may be chosen. writeToParcel and
 * CREATOR.createFromParcel must handle the same fields in the same order: a presence flag with the
 * category ids, then the selected ids after their count, then the multi-choice flag as an int.
 */
package ru.x5.mrm.productCategories.ui.selector

import android.os.Parcel
import android.os.Parcelable

class CategoriesSelectorScreenData(val categories: List<Int>?, val selectedCategoryIds: List<Int>, val isMultiChoice: Boolean) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A leading 0 marks a null list and a 1 marks a present one, so null and empty stay
        // distinct. For example, [5, 9] is written as 1, 2, 5, 9 and an empty list as 1, 0.
        if (categories == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(categories.size)
            for (value in categories) {
                dest.writeInt(value)
            }
        }
        dest.writeInt(selectedCategoryIds.size)
        for (value in selectedCategoryIds) {
            dest.writeInt(value)
        }
        // The flag is written as 1 or 0, and the reader treats any nonzero int as true.
        dest.writeInt(if (isMultiChoice) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<CategoriesSelectorScreenData> {
        override fun createFromParcel(parcel: Parcel): CategoriesSelectorScreenData {
            val category = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<Int>(size)
                for (i in 0 until size) {
                    list.add(parcel.readInt())
                }
                list
            }
            // The selected ids have no presence flag, so they are never null; a count of 0 reads
            // back as an empty list.
            val selectedCategoryIds = mutableListOf<Int>().apply {
                repeat(parcel.readInt()) { add(parcel.readInt()) }
            }
            return CategoriesSelectorScreenData(
                categories = category,
                selectedCategoryIds = selectedCategoryIds,
                isMultiChoice = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CategoriesSelectorScreenData?> {
            return arrayOfNulls(size)
        }
    }
}
