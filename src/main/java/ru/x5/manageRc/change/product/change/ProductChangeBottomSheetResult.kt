/*
 * Moves a plu and an optional quantity through an Android Parcel. The writer stores plu, then a
 * 0/1 marker, then the float only when the quantity is present, and createFromParcel reads them
 * back in that order.
 */
package ru.x5.manageRc.change.product.change

import android.os.Parcel
import android.os.Parcelable

internal data class ProductChangeBottomSheetResult(
    val plu: String,
    val quantity: Float?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.plu)
        // A leading 0/1 marker tells whether the quantity follows
        quantity?.let {
            dest.writeInt(1)
            dest.writeFloat(it)
        } ?: dest.writeInt(0)
    }

    override fun describeContents(): Int = 0

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ProductChangeBottomSheetResult> = object : Parcelable.Creator<ProductChangeBottomSheetResult> {

            override fun createFromParcel(parcel: Parcel): ProductChangeBottomSheetResult =
                ProductChangeBottomSheetResult(
                    plu = parcel.readString()!!,
                    quantity = if (parcel.readInt() == 0) null else parcel.readFloat()
                )

            override fun newArray(size: Int): Array<ProductChangeBottomSheetResult?> = arrayOfNulls(size)
        }
    }
}
