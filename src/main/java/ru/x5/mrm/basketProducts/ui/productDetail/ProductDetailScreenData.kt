/*
 * Carries one basket position to the product detail screen through Android's Parcelable mechanism.
 * The outer wrapper hands its parcel form entirely to the nested position, so both levels write
 * and read one flat sequence of fields. Nullable doubles are stored as an int presence flag
 * followed by the value, the unit enum as its constant name, and date-times as serializable
 * objects.
 */
package ru.x5.mrm.basketProducts.ui.productDetail

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDateTime
import ru.x5.mrm.core.model.ProductUnit

data class ProductDetailScreenData(
    val extendedBasketItem: ExtendedBasketPosition
): Parcelable {
    class ExtendedBasketPosition(
        val basketId: Long,
        val plu: String,
        val quantity: Double,
        val enRoute: Double,
        val soldToday: Double,
        val unit: ProductUnit,
        val checkoutPrice: Double,
        val oldPrice: Double?,
        val itemName: String,
        val presentationStock: Double?,
        val producer: String?,
        val lastSellDateTime: LocalDateTime?,
        val expectedShipDateTime: LocalDateTime?,
        val lastShipDateTime: LocalDateTime?,
        val stock: Double,
        val photo: String?,
        val fullSizePhoto: String?,
    ) : Parcelable {

        /**
         * The write order defines the parcel format: createFromParcel must read the same types in
         * the same sequence, or every later field is misread.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeLong(basketId)
                writeString(plu)
                writeDouble(quantity)
                writeDouble(enRoute)
                writeDouble(soldToday)
                // Stored by constant name; reading uses valueOf, so a name that ProductUnit does
                // not contain makes reading throw.
                writeString(unit.name)
                writeDouble(checkoutPrice)
                // Presence flag: an oldPrice of 99.5 writes 1 and then 99.5, while null writes
                // only 0. Inside the inner with, writeDouble still targets the parcel from the
                // outer with.
                if (oldPrice == null) writeInt(0) else with(writeInt(1)) { writeDouble(oldPrice) }
                writeString(itemName)
                if (presentationStock == null) writeInt(0) else with(writeInt(1)) { writeDouble(presentationStock) }
                writeString(producer)
                // A null date-time is written as a null serializable and comes back as null
                // through the nullable cast.
                writeSerializable(lastSellDateTime)
                writeSerializable(expectedShipDateTime)
                writeSerializable(lastShipDateTime)
                writeDouble(stock)
                writeString(photo)
                writeString(fullSizePhoto)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ExtendedBasketPosition> {
            /**
             * Reads in exactly the write order; plu and itemName are asserted non-null, which
             * holds because writeToParcel writes them from non-null properties.
             */
            override fun createFromParcel(parcel: Parcel): ExtendedBasketPosition {
                return ExtendedBasketPosition(
                    basketId = parcel.readLong(),
                    plu = parcel.readString()!!,
                    quantity = parcel.readDouble(),
                    enRoute = parcel.readDouble(),
                    soldToday = parcel.readDouble(),
                    unit = ProductUnit.valueOf(parcel.readString()!!),
                    checkoutPrice = parcel.readDouble(),
                    oldPrice = if (parcel.readInt() == 0) null else parcel.readDouble(),
                    itemName = parcel.readString()!!,
                    presentationStock = if (parcel.readInt() == 0) null else parcel.readDouble(),
                    producer = parcel.readString(),
                    lastSellDateTime = parcel.readSerializable() as LocalDateTime?,
                    expectedShipDateTime = parcel.readSerializable() as LocalDateTime?,
                    lastShipDateTime = parcel.readSerializable() as LocalDateTime?,
                    stock = parcel.readDouble(),
                    photo = parcel.readString(),
                    fullSizePhoto = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<ExtendedBasketPosition?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Writes no header of its own, so the parcel holds only the position's fields and the CREATOR
     * below can pass the parcel straight to the nested creator.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            extendedBasketItem.writeToParcel(this, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductDetailScreenData> {
        override fun createFromParcel(parcel: Parcel): ProductDetailScreenData {
            return ProductDetailScreenData(ExtendedBasketPosition.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<ProductDetailScreenData?> {
            return arrayOfNulls(size)
        }
    }
}
