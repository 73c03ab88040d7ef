/*
 * Holds one product's markdown data and lets it pass between Android components as a Parcelable.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in exactly the same order.
 * Each nullable Float or unit is preceded by an int presence flag (1 present, 0 absent), and each
 * Boolean is stored as an int. The top-level extension marks weight- and piece-marked typed
 * products as needing an expiration-date check from marking.
 */
package ru.x5.mrm.markdown.domain

import android.os.Parcel
import android.os.Parcelable

import ru.x5.mrm.core.model.Photos
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.markdown.domain.MarkdownTypedProduct.PieceMarkedProduct
import ru.x5.mrm.markdown.domain.MarkdownTypedProduct.WeightMarkedProduct

/**
 * markdownPrice is the only mutable property, and it can change after construction. As a data
 * class component, it still takes part in equals and hashCode.
 */
data class MarkdownProduct(
    val id: String,
    val name: String,
    val plu: String,
    val categoryId: Int,
    val categoryName: String,
    val quantityForMarkdown: Float?,
    val scannedBarcode: String?,
    val isScannedBarcodeCisOrAlcoStamp: Boolean,
    val markdownAllowed: Boolean,
    val photos: Photos,
    val unit: ProductUnit?,
    val stock: Float?,
    val regularPrice: Float?,
    val sellingPrice: Float?,
    val minMarkdownPrice: Float?,
    val minRetailPrice: Float?,
    var markdownPrice: Float?,
    val notFoundInGk: Boolean
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(plu)
        dest.writeInt(categoryId)
        dest.writeString(categoryName)
        // A present value writes flag 1 and then the value, while null writes only 0. For example,
        // 2.5 writes 1, 2.5, and createFromParcel reads the flag before deciding whether to read a
        // float.
        quantityForMarkdown?.let {
            dest.writeInt(1)
            dest.writeFloat(it)
        } ?: dest.writeInt(0)
        // Parcel.writeString accepts null, so scannedBarcode needs no presence flag, unlike the
        // floats.
        dest.writeString(scannedBarcode)
        dest.writeInt(if (isScannedBarcodeCisOrAlcoStamp) 1 else 0)
        dest.writeInt(if (markdownAllowed) 1 else 0)
        dest.writeParcelable(photos, flags)
        // The unit is stored by enum constant name and restored with ProductUnit.valueOf, so
        // renaming a constant breaks reading values written under the old name.
        unit?.let {
            dest.writeInt(1)
            dest.writeString(it.name)
        } ?: dest.writeInt(0)
        stock?.let {
            dest.writeInt(1)
            dest.writeFloat(it)
        } ?: dest.writeInt(0)
        regularPrice?.let {
            dest.writeInt(1)
            dest.writeFloat(it)
        } ?: dest.writeInt(0)
        sellingPrice?.let {
            dest.writeInt(1)
            dest.writeFloat(it)
        } ?: dest.writeInt(0)
        minMarkdownPrice?.let {
            dest.writeInt(1)
            dest.writeFloat(it)
        } ?: dest.writeInt(0)
        minRetailPrice?.let {
            dest.writeInt(1)
            dest.writeFloat(it)
        } ?: dest.writeInt(0)
        markdownPrice?.let {
            dest.writeInt(1)
            dest.writeFloat(it)
        } ?: dest.writeInt(0)
        dest.writeInt(if (notFoundInGk) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MarkdownProduct> {
            override fun createFromParcel(parcel: Parcel): MarkdownProduct {
                return MarkdownProduct(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else parcel.readFloat(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readParcelable(MarkdownProduct::class.java.classLoader)!!,
                    if (parcel.readInt() == 0) null else ProductUnit.valueOf(parcel.readString()!!),
                    if (parcel.readInt() == 0) null else parcel.readFloat(),
                    if (parcel.readInt() == 0) null else parcel.readFloat(),
                    if (parcel.readInt() == 0) null else parcel.readFloat(),
                    if (parcel.readInt() == 0) null else parcel.readFloat(),
                    if (parcel.readInt() == 0) null else parcel.readFloat(),
                    if (parcel.readInt() == 0) null else parcel.readFloat(),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<MarkdownProduct?> {
                return arrayOfNulls(size)
            }
        }
    }
}

/**
 * Only weight-marked and piece-marked products need the expiration date from marking checked.
 * Every other MarkdownTypedProduct gives false.
 */
val MarkdownTypedProduct.expirationDateFromMarkingCheckRequired: Boolean
    get() = when (this) {
        is WeightMarkedProduct, is PieceMarkedProduct -> true
        else -> false
    }
