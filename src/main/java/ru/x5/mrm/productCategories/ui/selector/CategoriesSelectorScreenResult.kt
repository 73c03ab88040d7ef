/*
 * Carries the ids chosen on the selector screen back through a Parcel as a count followed by each
 * id. createFromParcel reads the count first and then exactly that many ints, so both sides must
 * keep this order.
 */
package ru.x5.mrm.productCategories.ui.selector

import android.os.Parcel
import android.os.Parcelable

data class CategoriesSelectorScreenResult(
    val categoryIds: List<Int>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(categoryIds.size)
        for (value in categoryIds) {
            dest.writeInt(value)
        }
    }

    companion object CREATOR : Parcelable.Creator<CategoriesSelectorScreenResult> {
        override fun createFromParcel(parcel: Parcel): CategoriesSelectorScreenResult {
            val size = parcel.readInt()
            return CategoriesSelectorScreenResult(
                categoryIds = List(size) { parcel.readInt() },
            )
        }

        override fun newArray(size: Int): Array<CategoriesSelectorScreenResult?> {
            return arrayOfNulls(size)
        }
    }
}
