/*
 * Models a markdown item as one of six product kinds. Each kind pairs a MarkdownProduct and
 * MarkdownRestrictions with its own state: a weight, a piece count, scanned alcohol stamps or
 * stamp sets, or scanned CIS codes with expiration data. Each kind writes itself to an Android
 * Parcel field by field, with no field tags, and reads back through its own CREATOR in exactly the
 * same order, so writeToParcel and createFromParcel must change together. Nullable values go out
 * as an int flag of 0 or 1, followed by the value only when the flag is 1. Collections go out as a
 * count followed by their elements.
 */
package ru.x5.mrm.markdown.domain

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDate

/**
 * Subclasses redeclare product and markdownRestrictions as overriding data-class properties, so
 * the generated equals, hashCode and copy cover them; the base constructor only receives the same
 * values.
 */
sealed class MarkdownTypedProduct(open val product: MarkdownProduct, open val markdownRestrictions: MarkdownRestrictions) : Parcelable {

    /**
     * Weighed item whose only extra state is a nullable Float quantity.
     */
    data class WeightProduct(override val product: MarkdownProduct, override val markdownRestrictions: MarkdownRestrictions, var quantity: Float?) :
        MarkdownTypedProduct(product, markdownRestrictions) {

        override fun copy(): MarkdownTypedProduct {
            // Only the two nested objects are passed, so the generated copy keeps the current
            // quantity; a Float needs no copying.
            return copy(product = product.copy(), markdownRestrictions = markdownRestrictions.copy())
        }

        /**
         * Writes the product, then the restrictions, then the quantity flag and value; CREATOR
         * reads in this same order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            product.writeToParcel(dest, flags)
            markdownRestrictions.writeToParcel(dest, flags)
            // Example: a quantity of 1.5 is written as int 1 then float 1.5, and null as a lone
            // int 0, which createFromParcel turns back into null without reading a float.
            quantity.let {
                if (it == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeFloat(it)
                }
            }
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<WeightProduct> {
                // Kotlin evaluates these arguments left to right, which makes the parcel reads
                // happen in the order they were written.
                override fun createFromParcel(parcel: Parcel) = WeightProduct(
                    MarkdownProduct.CREATOR.createFromParcel(parcel),
                    parcelableCreator<MarkdownRestrictions>().createFromParcel(parcel),
                    quantity = if (parcel.readInt() == 0) null else parcel.readFloat()
                )

                override fun newArray(size: Int): Array<WeightProduct?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Alcohol item tracked by its scanned stamps; the set is mutable and held in a var, so it can
     * be changed in place or replaced.
     */
    data class AlcoholProduct(
        override val product: MarkdownProduct,
        override val markdownRestrictions: MarkdownRestrictions,
        var scannedStamps: MutableSet<AlcoholStampData>
    ) : MarkdownTypedProduct(product, markdownRestrictions) {

        override fun copy(): MarkdownTypedProduct {
            return copy(product = product.copy(),
                markdownRestrictions = markdownRestrictions.copy(),
                scannedStamps = scannedStamps.map { it.copy() }.toMutableSet())
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            product.writeToParcel(dest, flags)
            markdownRestrictions.writeToParcel(dest, flags)
            // The count goes first so the reader knows how many stamp records follow.
            dest.writeInt(scannedStamps.size)
            scannedStamps.forEach { it.writeToParcel(dest, flags) }
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<AlcoholProduct> {
                override fun createFromParcel(parcel: Parcel) = AlcoholProduct(
                    MarkdownProduct.CREATOR.createFromParcel(parcel),
                    parcelableCreator<MarkdownRestrictions>().createFromParcel(parcel),
                    (1..parcel.readInt())
                        .asSequence()
                        .map { AlcoholStampData.CREATOR.createFromParcel(parcel) }
                        .toMutableSet()
                )

                override fun newArray(size: Int): Array<AlcoholProduct?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Alcohol sold in sets: stampsInSetSize is a val fixed per product, while scannedStampsInSets
     * holds the scanned stamp groups.
     */
    data class AlcoholSetProduct(
        override val product: MarkdownProduct,
        override val markdownRestrictions: MarkdownRestrictions,
        val stampsInSetSize: Int,
        var scannedStampsInSets: MutableSet<AlcoholSetData>
    ) : MarkdownTypedProduct(product, markdownRestrictions) {

        override fun copy(): MarkdownTypedProduct {
            return copy(product = product.copy(),
                markdownRestrictions = markdownRestrictions.copy(),
                stampsInSetSize = stampsInSetSize,
                scannedStampsInSets = scannedStampsInSets
                    .map { it.copy(alcoholStamps = it.alcoholStamps.map { stamp -> stamp.copy() }.toMutableSet()) }
                    .toMutableSet()
            )
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            product.writeToParcel(dest, flags)
            markdownRestrictions.writeToParcel(dest, flags)
            // stampsInSetSize is written before the set count, matching the order of reads in
            // CREATOR.
            dest.writeInt(stampsInSetSize)
            dest.writeInt(scannedStampsInSets.size)
            scannedStampsInSets.forEach { it.writeToParcel(dest, flags) }
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<AlcoholSetProduct> {
                override fun createFromParcel(parcel: Parcel) = AlcoholSetProduct(
                    MarkdownProduct.CREATOR.createFromParcel(parcel),
                    parcelableCreator<MarkdownRestrictions>().createFromParcel(parcel),
                    parcel.readInt(),
                    (1..parcel.readInt())
                        .asSequence()
                        .map { AlcoholSetData.CREATOR.createFromParcel(parcel) }
                        .toMutableSet()
                )

                override fun newArray(size: Int): Array<AlcoholSetProduct?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Weighed item that may also carry one scanned CIS code, an expiration date and a flag about
     * entering that date.
     */
    data class WeightMarkedProduct(
        override val product: MarkdownProduct,
        override val markdownRestrictions: MarkdownRestrictions,
        var quantity: Float?,
        val isCisRequired: Boolean = false,
        var scannedCis: CisData? = null,
        var expirationDate: LocalDate? = null,
        var expirationDateUserInputRequired: Boolean = false
    ) :
        MarkdownTypedProduct(product, markdownRestrictions) {

        override fun copy(): MarkdownTypedProduct {
            // quantity, isCisRequired and the copied scannedCis are passed by position after the
            // named arguments. expirationDate and expirationDateUserInputRequired are left out, so
            // the generated copy keeps their current values; LocalDate is immutable.
            return copy(product = product.copy(), markdownRestrictions = markdownRestrictions.copy(), quantity, isCisRequired, scannedCis?.copy())
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            product.writeToParcel(dest, flags)
            markdownRestrictions.writeToParcel(dest, flags)
            quantity.let {
                if (it == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeFloat(it)
                }
            }
            // Booleans travel as int 1 or 0 and are read back as true for any non-zero value.
            dest.writeInt(if (isCisRequired) 1 else 0)
            scannedCis.let {
                if (it == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    it.writeToParcel(dest, flags)
                }
            }
            // LocalDate is Serializable, so the date goes through Java serialization; a null date
            // is written and read back as null without a separate flag.
            dest.writeSerializable(expirationDate)
            dest.writeInt(if (expirationDateUserInputRequired) 1 else 0)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<WeightMarkedProduct> {
                // Seven reads in the same order as writeToParcel: product, restrictions, quantity,
                // isCisRequired, scannedCis, date, input flag.
                override fun createFromParcel(parcel: Parcel) = WeightMarkedProduct(
                    MarkdownProduct.CREATOR.createFromParcel(parcel),
                    parcelableCreator<MarkdownRestrictions>().createFromParcel(parcel),
                    quantity = if (parcel.readInt() == 0) null else parcel.readFloat(),
                    isCisRequired = parcel.readInt() != 0,
                    scannedCis = if (parcel.readInt() == 0) null else CisData.CREATOR.createFromParcel(parcel),
                    expirationDate = parcel.readSerializable() as LocalDate?,
                    expirationDateUserInputRequired = parcel.readInt() != 0
                )

                override fun newArray(size: Int): Array<WeightMarkedProduct?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Counted item with the same parcel layout as WeightProduct, except that the quantity is an
     * Int written with writeInt.
     */
    data class PieceProduct(override val product: MarkdownProduct, override val markdownRestrictions: MarkdownRestrictions, var quantity: Int?) :
        MarkdownTypedProduct(product, markdownRestrictions) {
        override fun copy(): MarkdownTypedProduct {
            return copy(product = product.copy(), markdownRestrictions = markdownRestrictions.copy())
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            product.writeToParcel(dest, flags)
            markdownRestrictions.writeToParcel(dest, flags)
            quantity.let {
                if (it == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeInt(it)
                }
            }
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<PieceProduct> {
                override fun createFromParcel(parcel: Parcel) = PieceProduct(
                    MarkdownProduct.CREATOR.createFromParcel(parcel),
                    parcelableCreator<MarkdownRestrictions>().createFromParcel(parcel),
                    quantity = if (parcel.readInt() == 0) null else parcel.readInt()
                )

                override fun newArray(size: Int): Array<PieceProduct?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Counted item with a set of scanned CIS codes, an optional expiration date and a list of
     * MarkedProductWithExpirationDate entries.
     */
    data class PieceMarkedProduct(
        override val product: MarkdownProduct,
        override val markdownRestrictions: MarkdownRestrictions,
        var scannedCises: MutableSet<CisData>,
        val isCisRequired: Boolean = false,
        var expirationDate: LocalDate? = null,
        var markedProductWithExpirationDateList: MutableList<MarkedProductWithExpirationDate> = mutableListOf()
    ) :
        MarkdownTypedProduct(product, markdownRestrictions) {

        override fun copy(): MarkdownTypedProduct {
            return copy(product = product.copy(),
                markdownRestrictions = markdownRestrictions.copy(),
                scannedCises = scannedCises.map { it.copy() }.toMutableSet(),
                isCisRequired = isCisRequired,
                markedProductWithExpirationDateList = markedProductWithExpirationDateList.toMutableList(),
            )
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            product.writeToParcel(dest, flags)
            markdownRestrictions.writeToParcel(dest, flags)
            dest.writeInt(scannedCises.size)
            scannedCises.forEach { it.writeToParcel(dest, flags) }
            dest.writeInt(if (isCisRequired) 1 else 0)
            // The date sits between isCisRequired and the list count, and CREATOR reads it from
            // that same place.
            dest.writeSerializable(expirationDate)

            dest.writeInt(markedProductWithExpirationDateList.size)
            markedProductWithExpirationDateList.forEach { it.writeToParcel(dest, flags) }
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<PieceMarkedProduct> {
                // The reads are positional arguments in constructor order, so both the parameter
                // order and the parcel order must match: product, restrictions, codes, flag, date,
                // list.
                override fun createFromParcel(parcel: Parcel) = PieceMarkedProduct(
                    MarkdownProduct.CREATOR.createFromParcel(parcel),
                    parcelableCreator<MarkdownRestrictions>().createFromParcel(parcel),
                    (1..parcel.readInt())
                        .asSequence()
                        .map { CisData.CREATOR.createFromParcel(parcel) }
                        .toMutableSet(),
                    parcel.readInt() != 0,
                    parcel.readSerializable() as LocalDate?,
                    (1..parcel.readInt())
                        .asSequence()
                        .map { parcelableCreator<MarkedProductWithExpirationDate>().createFromParcel(parcel) }
                        .toMutableList()
                )

                override fun newArray(size: Int): Array<PieceMarkedProduct?> = arrayOfNulls(size)
            }
        }
    }

    // Copies the product together with its nested product, restrictions and scanned codes
    abstract fun copy(): MarkdownTypedProduct
}
