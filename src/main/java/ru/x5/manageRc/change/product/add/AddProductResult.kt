/*
 * Carries the chosen product and its entered quantity across a Parcel. The hand-written
 * writeToParcel and CREATOR must keep the same field order: plu, name, ui2Code, ui3, the unit's
 * enum name, then a presence flag and an optional float.
 */
package ru.x5.manageRc.change.product.add

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField
import ru.x5.mrm.core.model.ProductUnit

class AddProductResult(
    val plu: String,
    val name: String?,
    val ui2Code: String?,
    val ui3: String?,
    val unit: ProductUnit,
    val quantity: Float?
) :
    Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(plu)
            writeString(name)
            writeString(ui2Code)
            writeString(ui3)
            // The unit is written as its enum name and read back with valueOf, so both sides must
            // agree on the constant names.
            writeString(unit.name)

            // Presence flag for the nullable quantity
            if (quantity == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeFloat(quantity)
            }

        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddProductResult> = object : Parcelable.Creator<AddProductResult> {
            override fun createFromParcel(parcel: Parcel): AddProductResult =
                AddProductResult(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    ProductUnit.valueOf(parcel.readString()!!),
                    when (parcel.readInt()) {
                        0 -> null
                        else -> parcel.readFloat()
                    }
                )

            override fun newArray(size: Int): Array<AddProductResult?> = arrayOfNulls(size)
        }
    }
}
