/*
 * Describes one price tag to print: PLU, name, optional photo and layout type. It is Parcelable by
 * hand so it can travel between Android components.
 */
package ru.x5.mrm.core.model

import android.os.Parcel
import android.os.Parcelable

data class ProductPriceTag(
    val plu: String,
    val name: String,
    val photoUrl: String?,
    val layoutTypeName: String? = null,
) : Parcelable {

    /**
     * Fields are written in declaration order, and createFromParcel must read them back in that
     * same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(plu)
        parcel.writeString(name)
        parcel.writeString(photoUrl)
        parcel.writeString(layoutTypeName)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field Android uses to rebuild
     * instances.
     */
    companion object CREATOR : Parcelable.Creator<ProductPriceTag> {
        override fun createFromParcel(parcel: Parcel): ProductPriceTag {
            // plu and name are asserted non-null, so a parcel holding null there throws
            // NullPointerException.
            return ProductPriceTag(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ProductPriceTag?> {
            return arrayOfNulls(size)
        }
    }
}
