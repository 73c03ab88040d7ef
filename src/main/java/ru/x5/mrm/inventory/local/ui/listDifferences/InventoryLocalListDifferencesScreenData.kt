/*
 * Carries an inventory header and its difference positions between Android components by
 * flattening them into a Parcel by hand. The outer writeToParcel writes the header's fields, then
 * the position count, then each position's fields in turn. CREATOR.createFromParcel reads them
 * back in exactly that order, so any field added, removed or reordered in a writeToParcel must be
 * mirrored in the matching Parcel constructor. Nullable floats are preceded by a 0/1 presence
 * flag, enums travel as their names and date-times as Serializable values.
 */
package ru.x5.mrm.inventory.local.ui.listDifferences

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDateTime
import ru.x5.mrm.core.model.ProductUnit

data class InventoryLocalListDifferencesScreenData(
    val inventory: Inventory,
    val positions: List<DifferenceInventoryPosition>,
): Parcelable {

    class Inventory(
        val id: Long,
        val docNumber: String,
        val name: String,
        val creationDateTime: LocalDateTime,
        val isAvailableRelease: Boolean,
    ) : Parcelable {

        /**
         * Reads fields in the order writeToParcel writes them. A null string for docNumber or name
         * fails with NullPointerException through !!, and any non-zero int reads back as true.
         */
        constructor(parcel: Parcel) : this(
            id = parcel.readLong(),
            docNumber = parcel.readString()!!,
            name = parcel.readString()!!,
            creationDateTime = parcel.readSerializable() as LocalDateTime,
            isAvailableRelease = parcel.readInt() != 0
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(id)
            parcel.writeString(docNumber)
            parcel.writeString(name)
            parcel.writeSerializable(creationDateTime)
            parcel.writeInt(if (isAvailableRelease) 1 else 0)
        }

        /**
         * Zero, since none of the fields hold file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Inventory> {
            override fun createFromParcel(parcel: Parcel): Inventory {
                return Inventory(parcel)
            }

            override fun newArray(size: Int): Array<Inventory?> {
                return arrayOfNulls(size)
            }
        }

    }

    data class DifferenceInventoryPosition(
        val id: Long,
        val plu: String,
        val name: String,
        val regularPrice: Float?,
        val inventoryId: Long,
        val productUnit: ProductUnit,
        val countedQuantity: Float?,
        val pluCategoryCode: String?,
        val pluCategoryName: String?,
        val stock: Float?,
        val thumbnail: String?,
        val fullSize: String?,
        val lastChangeForCurrentDeviceDateTime: LocalDateTime?,
    ) : Parcelable {

        /**
         * Arguments are positional, so they must follow both the constructor's parameter order and
         * writeToParcel's write order. For each nullable float, a flag of 0 yields null without
         * reading a float; otherwise the next float is read.
         */
        constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else parcel.readFloat(),
            parcel.readLong(),
            ProductUnit.valueOf(parcel.readString()!!),
            if (parcel.readInt() == 0) null else parcel.readFloat(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readFloat(),
            parcel.readString(),
            parcel.readString(),
            parcel.readSerializable() as LocalDateTime?,
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(id)
            parcel.writeString(plu)
            parcel.writeString(name)
            // For example, a regularPrice of 12.5 writes 1 then 12.5, while null writes just 0,
            // which the reader maps back to null.
            if (regularPrice == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeFloat(regularPrice)
            }
            parcel.writeLong(inventoryId)
            parcel.writeString(productUnit.name)
            if (countedQuantity == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeFloat(countedQuantity)
            }
            parcel.writeString(pluCategoryCode)
            parcel.writeString(pluCategoryName)
            if (stock == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeFloat(stock)
            }
            parcel.writeString(thumbnail)
            parcel.writeString(fullSize)
            parcel.writeSerializable(lastChangeForCurrentDeviceDateTime)
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<DifferenceInventoryPosition> {
            override fun createFromParcel(parcel: Parcel): DifferenceInventoryPosition {
                return DifferenceInventoryPosition(parcel)
            }

            override fun newArray(size: Int): Array<DifferenceInventoryPosition?> {
                return arrayOfNulls(size)
            }
        }

    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        inventory.writeToParcel(parcel, flags)
        // The count tells the reader how many position blocks follow; an empty list writes 0 and
        // reads back as an empty list.
        parcel.writeInt(positions.size)
        for (position in positions) {
            position.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<InventoryLocalListDifferencesScreenData> {
        override fun createFromParcel(parcel: Parcel): InventoryLocalListDifferencesScreenData {
            // Reads the header fields directly rather than through a nested Parcelable, matching
            // the inline write in writeToParcel.
            val inventory = Inventory.CREATOR.createFromParcel(parcel)
            val size = parcel.readInt()
            // Pre-sized to the count; for example, a count of 2 reads two consecutive position
            // blocks.
            val positions = ArrayList<DifferenceInventoryPosition>(size)
            repeat(size) {
                positions.add(DifferenceInventoryPosition.CREATOR.createFromParcel(parcel))
            }

            return InventoryLocalListDifferencesScreenData(inventory, positions)
        }

        override fun newArray(size: Int): Array<InventoryLocalListDifferencesScreenData?> {
            return arrayOfNulls(size)
        }
    }

}
