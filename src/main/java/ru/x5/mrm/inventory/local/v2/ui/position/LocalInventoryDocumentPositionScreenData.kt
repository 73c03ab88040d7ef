/*
 * Carries one inventory position's screen data through an Android Parcel. writeToParcel writes the
 * fields in a fixed order and CREATOR.createFromParcel reads them back positionally in that same
 * order, so any field added or moved must change in both places. Each nullable Float is preceded
 * by an int presence flag, enums travel as their constant names, and booleans travel as ints.
 */
package ru.x5.mrm.inventory.local.v2.ui.position

import android.os.Parcel
import android.os.Parcelable

import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.localInventoryLogger.LILoggerScanType

data class LocalInventoryDocumentPositionScreenData constructor(
    val inventoryId: Long,
    val inventoryDocumentNumber: String,
    val inventoryType: String,
    val plu: String,
    val name: String? = null,
    val photoThumbnail: String? = null,
    val photoFullSize: String? = null,
    val unit: ProductUnit,
    val categoryId: String?,
    val categoryName: String?,
    val countedQuantity: Float?,
    val quantity: Float?,
    val stock: Float?,
    val barcodes: List<String> = emptyList(),
    val scanType: LILoggerScanType,
    val canBeDeleted: Boolean = false,
    val isNewPosition: Boolean = false
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<LocalInventoryDocumentPositionScreenData> {
        override fun createFromParcel(parcel: Parcel): LocalInventoryDocumentPositionScreenData {
            // Arguments are positional and mirror the write order. A null in the first three
            // strings, unit, barcodes or scanType throws at the !!, and an enum name with no
            // matching constant makes valueOf throw.
            return LocalInventoryDocumentPositionScreenData(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                ProductUnit.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                parcel.createStringArrayList()!!,
                LILoggerScanType.valueOf(parcel.readString()!!),
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<LocalInventoryDocumentPositionScreenData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeLong(inventoryId)
            writeString(inventoryDocumentNumber)
            writeString(inventoryType)
            writeString(plu)
            writeString(name)
            writeString(photoThumbnail)
            writeString(photoFullSize)
            // The unit is stored by name and restored with ProductUnit.valueOf, so renaming a
            // constant breaks reading a parcel written with the old name.
            writeString(unit.name)
            writeString(categoryId)
            writeString(categoryName)
            // The flag 0 means null and nothing else follows; 1 is followed by the value. For
            // example, 2.5f is written as 1 then 2.5, and the reader turns a 0 flag straight into
            // null without reading a float.
            if (countedQuantity == null) writeInt(0)
            else {
                writeInt(1)
                writeFloat(countedQuantity)
            }
            if (quantity == null) writeInt(0)
            else {
                writeInt(1)
                writeFloat(quantity)
            }
            if (stock == null) writeInt(0)
            else {
                writeInt(1)
                writeFloat(stock)
            }
            // This pairs with createStringArrayList on the read side. Barcodes is never null here,
            // so the read uses !!.
            writeStringList(barcodes)
            writeString(scanType.name)
            // Written as 1 or 0 and read back as readInt() != 0.
            writeInt(if (canBeDeleted) 1 else 0)
            writeInt(if (isNewPosition) 1 else 0)
        }
    }
}
