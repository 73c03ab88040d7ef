/*
 * Parcelable input for the add-product sheet. The manual writeToParcel and CREATOR must keep the
 * same field order: plu, name, ui2Code, ui3, the unit's enum name, then photoThumbnail. Only plu
 * and unit are non-null; every other field may be null.
 */
package ru.x5.manageRc.change.product.add

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField
import ru.x5.mrm.core.model.ProductUnit

class ProductAddBottomSheetParams(
    val plu: String,
    val name: String?,
    val ui2Code: String?,
    val ui3: String?,
    val unit: ProductUnit,
    val photoThumbnail: String?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(plu)
            writeString(name)
            writeString(ui2Code)
            writeString(ui3)
            writeString(unit.name)
            // photoThumbnail comes last here, while AddProductResult ends with a flag and a
            // quantity, so the two parcel layouts are not interchangeable.
            writeString(photoThumbnail)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductAddBottomSheetParams> = object : Parcelable.Creator<ProductAddBottomSheetParams> {
            override fun createFromParcel(parcel: Parcel): ProductAddBottomSheetParams =
                ProductAddBottomSheetParams(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    ProductUnit.valueOf(parcel.readString()!!),
                    parcel.readString()
                )

            override fun newArray(size: Int): Array<ProductAddBottomSheetParams?> = arrayOfNulls(size)
        }
    }
}
