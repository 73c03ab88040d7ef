/*
 * Carries one shipment-request position's screen state between Android components by flattening it
 * into a Parcel and rebuilding it. writeToParcel and Creator.createFromParcel must walk the fields
 * in the same order with the same encodings. Each nullable number carries a 0/1 presence flag
 * before its value, the unit goes as its enum name, dates go as Serializable and booleans go as
 * ints. CREATOR exposes the Creator as the static field the platform reads.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.position

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDateTime
import ru.x5.mrm.core.model.ProductUnit

data class ShipmentRequestPositionScreenData(
    val shipmentRequestId: Long,
    val positionId: Long? = null,
    val plu: String,
    val name: String? = null,
    val photoThumbnail: String? = null,
    val photoFullSize: String? = null,
    val unit: ProductUnit,
    val quantityInShipmentRequest: Float,
    val quantity: Float? = null,
    val totalSum: Float,
    val stock: Float? = null,
    val productionDateTime: LocalDateTime? = null,
    val expirationDateTime: LocalDateTime? = null,
    val creationDateTime: LocalDateTime,
    val shelfLifeNecessity: String,
    val defectCode: String? = null,
    val defectDescription: String? = null,
    val canBeUpdated: Boolean = false,
    val canBeDeleted: Boolean = false,
    val defectCanBeChanged: Boolean = false,
    val expirationDateCanBeEdited: Boolean = false,
    val expirationTimeCanBeEdited: Boolean = false,
    val inputByUom: Boolean = false,
    val isVeterinaryRisk: Boolean = false
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here is the wire format, so adding or moving a field means changing
     * createFromParcel at the same position; otherwise every later read shifts.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(shipmentRequestId)
        // When set, 1 is written and then the long; when null, only 0 is written, so the reader
        // checks the flag before reading a long.
        if (positionId != null) {
            writeInt(1)
            writeLong(positionId)
        } else {
            writeInt(0)
        }
        writeString(plu)
        writeString(name)
        writeString(photoThumbnail)
        writeString(photoFullSize)
        // On read, ProductUnit.valueOf throws IllegalArgumentException if the stored name matches
        // no constant.
        writeString(unit.name)
        writeFloat(quantityInShipmentRequest)
        if (quantity != null) {
            writeInt(1)
            writeFloat(quantity)
        } else {
            writeInt(0)
        }
        writeFloat(totalSum)
        if (stock != null) {
            writeInt(1)
            writeFloat(stock)
        } else {
            writeInt(0)
        }
        // writeSerializable accepts null, so the two optional dates need no presence flag;
        // creationDateTime is cast as non-null when read back.
        writeSerializable(productionDateTime)
        writeSerializable(expirationDateTime)
        writeSerializable(creationDateTime)
        writeString(shelfLifeNecessity)
        writeString(defectCode)
        writeString(defectDescription)
        // Each boolean is written as 1 or 0, and the reader treats any nonzero int as true.
        writeInt(if (canBeUpdated) 1 else 0)
        writeInt(if (canBeDeleted) 1 else 0)
        writeInt(if (defectCanBeChanged) 1 else 0)
        writeInt(if (expirationDateCanBeEdited) 1 else 0)
        writeInt(if (expirationTimeCanBeEdited) 1 else 0)
        writeInt(if (inputByUom) 1 else 0)
        writeInt(if (isVeterinaryRisk) 1 else 0)
        // with returns its last expression, so Unit gives this expression body the Unit return
        // type of writeToParcel.
        Unit
    }

    class Creator : Parcelable.Creator<ShipmentRequestPositionScreenData> {
        override fun createFromParcel(source: Parcel): ShipmentRequestPositionScreenData =
            with(source) {
                // Arguments are evaluated left to right, so each read consumes the value written
                // at the same position. For example, a null positionId writes only 0, readInt() ==
                // 0 yields null, and the next read is plu.
                ShipmentRequestPositionScreenData(
                    readLong(),
                    if (readInt() == 0) null else readLong(),
                    readString()!!,
                    readString(),
                    readString(),
                    readString(),
                    ProductUnit.valueOf(readString()!!),
                    readFloat(),
                    if (readInt() == 0) null else readFloat(),
                    readFloat(),
                    if (readInt() == 0) null else readFloat(),
                    readSerializable() as LocalDateTime?,
                    readSerializable() as LocalDateTime?,
                    readSerializable() as LocalDateTime,
                    readString()!!,
                    readString(),
                    readString(),
                    readInt() != 0,
                    readInt() != 0,
                    readInt() != 0,
                    readInt() != 0,
                    readInt() != 0,
                    readInt() != 0,
                    readInt() != 0
                )
            }

        /**
         * Returns an array of the requested size filled with nulls.
         */
        override fun newArray(size: Int): Array<ShipmentRequestPositionScreenData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShipmentRequestPositionScreenData> = Creator()
    }
}
