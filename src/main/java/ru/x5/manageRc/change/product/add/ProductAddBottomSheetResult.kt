/*
 * Wraps an AddProductResult as the sheet's result. It writes no data of its own and passes parcel
 * writing and reading to AddProductResult, so both share one parcel layout.
 */
package ru.x5.manageRc.change.product.add

import android.os.Parcel
import android.os.Parcelable

data class ProductAddBottomSheetResult(val result: AddProductResult) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        result.writeToParcel(dest, flags)
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Parcelable reading looks
     * up on the class.
     */
    companion object CREATOR : Parcelable.Creator<ProductAddBottomSheetResult> {
        override fun createFromParcel(parcel: Parcel) = ProductAddBottomSheetResult(AddProductResult.CREATOR.createFromParcel(parcel))

        override fun newArray(size: Int): Array<ProductAddBottomSheetResult?> = arrayOfNulls(size)
    }
}
