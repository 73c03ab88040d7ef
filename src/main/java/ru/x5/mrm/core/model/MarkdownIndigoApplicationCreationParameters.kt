/*
 * Carries the products for a new markdown application, plus a flag for what happens after it
 * completes, across an Android Parcel using a hand-written binary layout. The outer object writes
 * a product count, then each Product inline, then the flag as an int. Each Product writes its
 * fields in a fixed order, prefixing every nullable number with a 0/1 presence marker, and writes
 * its optional promotion through writeParcelable. Each CREATOR must read back exactly what its
 * writeToParcel wrote, in the same order, or every later value in the parcel is misread.
 */
package ru.x5.mrm.core.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Параметры создания заявки на уценку
 */
class MarkdownIndigoApplicationCreationParameters(
    val products: ArrayList<Product>,
    val openApplicationListAfterComplete: Boolean = false,
) : Parcelable {
    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count comes first so createFromParcel knows how many products to read. An empty list
        // writes just 0.
        dest.writeInt(products.size)
        for (product in products) {
            // Products are written inline with no class name, so the reader must call
            // Product.createFromParcel directly rather than readParcelable.
            product.writeToParcel(dest, flags)
        }
        // The Boolean is stored as an int, 1 or 0. The reader treats any nonzero value as true.
        dest.writeInt(if (openApplicationListAfterComplete) 1 else 0)
    }

    /**
     * Holds one product's data. Every field is nullable and round-trips through the parcel as null
     * or as its value.
     */
    class Product(
        val name: String?,
        val plu: String?,
        val categoryName: String?,
        val shelfLifeValue: Int?,
        val unit: String?,
        val stock: Float?,
        val currentPrice: Float?,
        val promo: Promotion?,
    ) : Parcelable {

        /**
         * Write order is name, plu, categoryName, shelfLifeValue, unit, stock, currentPrice,
         * promo. Reordering here without changing the constructor arguments in createFromParcel
         * shifts every following read.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
            dest.writeString(plu)
            dest.writeString(categoryName)
            // The marker lets a null number be told apart from a real one. For example, null
            // writes a single 0, while 30 writes 1 and then 30. Strings need no marker because
            // writeString stores null itself.
            if (shelfLifeValue == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(shelfLifeValue)
            }
            dest.writeString(unit)
            if (stock == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeFloat(stock)
            }
            if (currentPrice == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeFloat(currentPrice)
            }
            // writeParcelable records the concrete Promotion subclass's class name before its
            // contents, or a null marker when promo is null. This is how the subtype is recovered
            // on reading.
            dest.writeParcelable(promo, flags)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Product> {
            override fun createFromParcel(parcel: Parcel): Product {
                // Kotlin evaluates constructor arguments left to right, so the reads run in write
                // order. Each conditional reads the marker first and reads the value only when the
                // marker is nonzero. readParcelable uses the class loader to find the promotion
                // subclass and its CREATOR by the recorded name.
                return Product(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readFloat(),
                    if (parcel.readInt() == 0) null else parcel.readFloat(),
                    parcel.readParcelable(Product::class.java.classLoader)
                )
            }

            /**
             * Required by Parcelable.Creator for typed arrays. Every slot starts as null.
             */
            override fun newArray(size: Int): Array<Product?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Инфорация по акции
         */
        sealed class Promotion : Parcelable {
            /**
             * The layout is a single optional float: a marker, then the value when present. No
             * subtype tag is written here, because the enclosing writeParcelable supplies the
             * class name.
             */
            data class PROMO(
                val verificationPrice: Float? = null
            ) : Promotion() {
                @Suppress("DuplicatedCode")
                override fun writeToParcel(dest: Parcel, flags: Int) {
                    if (verificationPrice == null) {
                        dest.writeInt(0)
                    } else {
                        dest.writeInt(1)
                        dest.writeFloat(verificationPrice)
                    }
                }

                override fun describeContents(): Int = 0

                companion object CREATOR : Parcelable.Creator<PROMO> {
                    /**
                     * Reads the marker and, only when it is nonzero, the float. When the marker is
                     * 0, the default null remains.
                     */
                    override fun createFromParcel(parcel: Parcel): PROMO {
                        return PROMO(
                            if (parcel.readInt() == 0) null else parcel.readFloat()
                        )
                    }

                    override fun newArray(size: Int): Array<PROMO?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            /**
             * Uses the same parcel layout as PROMO, but it is a distinct class. The class name
             * written by writeParcelable is the only thing that tells the two apart on reading.
             */
            data class BfPs(
                val verificationPrice: Float? = null
            ) : Promotion() {
                override fun writeToParcel(dest: Parcel, flags: Int) {
                    if (verificationPrice == null) {
                        dest.writeInt(0)
                    } else {
                        dest.writeInt(1)
                        dest.writeFloat(verificationPrice)
                    }
                }

                override fun describeContents(): Int = 0

                companion object CREATOR : Parcelable.Creator<BfPs> {
                    override fun createFromParcel(parcel: Parcel): BfPs {
                        return BfPs(
                            if (parcel.readInt() == 0) null else parcel.readFloat()
                        )
                    }

                    override fun newArray(size: Int): Array<BfPs?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            /**
             * The layout is two optional ints, a nullable string, then two optional floats. Each
             * number has its own presence marker.
             */
            data class IR(
                val n: Int? = null,
                val discountPercent: Int? = null,
                val expirationDate: String? = null,
                val price: Float? = null,
                val cardPrice: Float? = null,
            ) : Promotion() {

                @Suppress("DuplicatedCode")
                override fun writeToParcel(dest: Parcel, flags: Int) {
                    if (n == null) {
                        dest.writeInt(0)
                    } else {
                        dest.writeInt(1)
                        dest.writeInt(n)
                    }
                    if (discountPercent == null) {
                        dest.writeInt(0)
                    } else {
                        dest.writeInt(1)
                        dest.writeInt(discountPercent)
                    }
                    // This needs no marker, because writeString stores null on its own and
                    // readString returns it.
                    dest.writeString(expirationDate)
                    if (price == null) {
                        dest.writeInt(0)
                    } else {
                        dest.writeInt(1)
                        dest.writeFloat(price)
                    }
                    if (cardPrice == null) {
                        dest.writeInt(0)
                    } else {
                        dest.writeInt(1)
                        dest.writeFloat(cardPrice)
                    }
                }

                override fun describeContents(): Int = 0

                companion object CREATOR : Parcelable.Creator<IR> {
                    /**
                     * Reads in the same order as writeToParcel: n, discountPercent,
                     * expirationDate, price, cardPrice. For example, a parcel holding 0, 1, 15,
                     * null string, 0, 0 gives n = null, discountPercent = 15 and everything else
                     * null.
                     */
                    override fun createFromParcel(parcel: Parcel): IR {
                        return IR(
                            if (parcel.readInt() == 0) null else parcel.readInt(),
                            if (parcel.readInt() == 0) null else parcel.readInt(),
                            parcel.readString(),
                            if (parcel.readInt() == 0) null else parcel.readFloat(),
                            if (parcel.readInt() == 0) null else parcel.readFloat(),
                        )
                    }

                    override fun newArray(size: Int): Array<IR?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            /**
             * M+N
             */
            data class MplusN(
                val m: Int? = null,
                val n: Int? = null,
                val expirationDate: String? = null,
                val price: Float? = null,
                val cardPrice: Float? = null,
            ) : Promotion() {

                /**
                 * The layout matches IR, with m and n as the two optional ints. Both are written
                 * before expirationDate, and m is written first.
                 */
                @Suppress("DuplicatedCode")
                override fun writeToParcel(dest: Parcel, flags: Int) {
                    if (m == null) {
                        dest.writeInt(0)
                    } else {
                        dest.writeInt(1)
                        dest.writeInt(m)
                    }
                    if (n == null) {
                        dest.writeInt(0)
                    } else {
                        dest.writeInt(1)
                        dest.writeInt(n)
                    }
                    dest.writeString(expirationDate)
                    if (price == null) {
                        dest.writeInt(0)
                    } else {
                        dest.writeInt(1)
                        dest.writeFloat(price)
                    }
                    if (cardPrice == null) {
                        dest.writeInt(0)
                    } else {
                        dest.writeInt(1)
                        dest.writeFloat(cardPrice)
                    }
                }

                override fun describeContents(): Int = 0

                companion object CREATOR : Parcelable.Creator<MplusN> {
                    /**
                     * Arguments are positional, so the first int read becomes m and the second
                     * becomes n, mirroring the write order above.
                     */
                    override fun createFromParcel(parcel: Parcel): MplusN {
                        return MplusN(
                            if (parcel.readInt() == 0) null else parcel.readInt(),
                            if (parcel.readInt() == 0) null else parcel.readInt(),
                            parcel.readString(),
                            if (parcel.readInt() == 0) null else parcel.readFloat(),
                            if (parcel.readInt() == 0) null else parcel.readFloat(),
                        )
                    }

                    override fun newArray(size: Int): Array<MplusN?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            /**
             * Another single optional float layout, identical in bytes to PROMO and BfPs. Only the
             * class name written by the enclosing writeParcelable distinguishes it.
             */
            data class CARD(
                val verificationPrice: Float? = null
            ) : Promotion() {
                override fun writeToParcel(dest: Parcel, flags: Int) {
                    if (verificationPrice == null) {
                        dest.writeInt(0)
                    } else {
                        dest.writeInt(1)
                        dest.writeFloat(verificationPrice)
                    }
                }

                override fun describeContents(): Int = 0

                companion object CREATOR : Parcelable.Creator<CARD> {
                    override fun createFromParcel(parcel: Parcel): CARD {
                        return CARD(
                            if (parcel.readInt() == 0) null else parcel.readFloat()
                        )
                    }

                    override fun newArray(size: Int): Array<CARD?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }
    }

    /**
     * Because the companion is named CREATOR, Android's Parcel machinery can locate it when
     * rebuilding this class from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<MarkdownIndigoApplicationCreationParameters> {
        override fun createFromParcel(parcel: Parcel): MarkdownIndigoApplicationCreationParameters {
            // The count decides how many products are read. A count of 0 yields an empty list, and
            // the flag is read right after it.
            val size = parcel.readInt()
            val resultProducts = arrayListOf<Product>()
            for (i in 0 until size) {
                resultProducts.add(Product.createFromParcel(parcel))
            }
            // The flag is read only after all products, matching its position at the end of
            // writeToParcel.
            return MarkdownIndigoApplicationCreationParameters(
                resultProducts,
                parcel.readInt() != 0
            )
        }

        /**
         * Returns an array of the requested size with every slot set to null.
         */
        override fun newArray(size: Int): Array<MarkdownIndigoApplicationCreationParameters?> {
            return arrayOfNulls(size)
        }
    }
}
