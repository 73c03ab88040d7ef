/*
 * Carries the product details result, a name that may be null and a completion flag, through
 * Android parcels. Writing and reading follow the same order, string then int, so both sides stay
 * aligned.
 */
package ru.x5.mrm.rollcages.palletSort.product

import android.os.Parcel
import android.os.Parcelable

data class ProductDetailsResult(
    val productName: String?,
    val isCompleted: Boolean,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(productName)
        // The flag is written as 1 or 0, and reading treats any nonzero value as true.
        dest.writeInt(if (isCompleted) 1 else 0)
    }

    class Creator : Parcelable.Creator<ProductDetailsResult> {
        override fun createFromParcel(parcel: Parcel): ProductDetailsResult {
            return ProductDetailsResult(
                productName = parcel.readString(),
                isCompleted = parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<ProductDetailsResult?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is the name Android's parcel machinery
         * looks up.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ProductDetailsResult> = Creator()
    }
}
