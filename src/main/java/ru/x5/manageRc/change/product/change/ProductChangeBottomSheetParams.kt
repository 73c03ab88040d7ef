/*
 * Moves a product's plu, optional name, ui3, optional quantity, unit and optional thumbnail
 * through an Android Parcel. writeToParcel writes the fields in a fixed order, and CREATOR reads
 * them back in that same order. The nullable quantity gets an int marker so a missing float takes
 * no slot, and the unit is stored as its enum constant name.
 */
package ru.x5.manageRc.change.product.change

import android.os.Parcel
import android.os.Parcelable
import ru.x5.mrm.core.model.ProductUnit

internal class ProductChangeBottomSheetParams(
    val plu: String,
    val name: String?,
    val ui3: String?,
    val quantity: Float?,
    val unit: ProductUnit,
    val photoThumbnail: String?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.plu)
        dest.writeString(this.name)
        dest.writeString(this.ui3)
        // A leading 0/1 marker tells whether the quantity follows
        quantity?.let {
            dest.writeInt(1)
            dest.writeFloat(it)
        } ?: dest.writeInt(0)
        // The unit is stored by constant name, so valueOf on read throws if the stored name
        // matches no ProductUnit constant.
        dest.writeString(this.unit.name)
        dest.writeString(this.photoThumbnail)
    }

    override fun describeContents(): Int = 0

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ProductChangeBottomSheetParams> = object : Parcelable.Creator<ProductChangeBottomSheetParams> {

            // Reads must follow writeToParcel's order exactly; plu and unit use !! because the
            // writer always stores non-null values for both.
            override fun createFromParcel(parcel: Parcel): ProductChangeBottomSheetParams =
                ProductChangeBottomSheetParams(
                    plu = parcel.readString()!!,
                    name = parcel.readString(),
                    ui3 = parcel.readString(),
                    quantity = with(parcel.readInt()) {
                        // A marker of 0 means no float follows and gives null; any other marker
                        // reads the float.
                        if (this == 0) null else this.let { parcel.readFloat() }
                    },
                    unit = ProductUnit.valueOf(parcel.readString()!!),
                    photoThumbnail = parcel.readString()
                )

            override fun newArray(size: Int): Array<ProductChangeBottomSheetParams?> = arrayOfNulls(size)
        }
    }
}
