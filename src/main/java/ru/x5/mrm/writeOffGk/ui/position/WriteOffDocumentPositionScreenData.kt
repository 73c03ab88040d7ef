/*
 * Carries the data for one write-off document position between Android screens by flattening it
 * into a Parcel and rebuilding it on the other side. The secondary constructor reads fields in
 * exactly the order writeToParcel writes them, so adding, removing or reordering a property means
 * changing both in step. Nullable numbers and booleans are written as an int presence flag
 * followed by the value. Nested Stack entries are written inline by the outer class and read back
 * through Stack.CREATOR.
 */
package ru.x5.mrm.writeOffGk.ui.position

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDateTime
import ru.x5.mrm.core.model.Photos
import ru.x5.mrm.core.model.ProductUnit

/**
 * Values left null or empty by default are optional; documentId, positionType, plu, name, unit and
 * countedQuantity must always be supplied.
 */
data class WriteOffDocumentPositionScreenData(
    val documentId: Long,
    val documentReasonCode: String?,
    val positionId: Long? = null,
    val positionType: String,
    val plu: String,
    val name: String,
    val photos: Photos? = null,
    val categoryUi4Code: String? = null,
    val categoryUi4Name: String? = null,
    val unit: ProductUnit,
    val stock: Float? = null,
    val countedQuantity: Float,
    val currentQuantity: Float? = null,
    val productShelfLife: String?,
    val defectName: String? = null,
    val defaultDefectName: String? = null,
    val netWeight: Float? = null,
    val sizeOfAlcoholSet: Int? = null,
    val shelfLife: Int? = null,
    val scannedCisOrAlcoholStamp: String? = null,
    val barcodes: List<String>? = null,
    val positionActions: List<String> = emptyList(),
    val markingActions: List<String> = emptyList(),
    val alcoholActions: List<String> = emptyList(),
    val addWithoutCis: Boolean = false,
    val isInLocalInventory: Boolean = false,
    val stacks: List<Stack>? = null,
    val positionChanged: Boolean = false,
    val isExpirationDateTask: Boolean = false,
) : Parcelable {

    /**
     * Reads are positional, with no field tags, so each read here must match the write at the same
     * position in writeToParcel. The !! calls fail if the parcel holds null for those strings or
     * lists.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readParcelable(WriteOffDocumentPositionScreenData::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        ProductUnit.valueOf(parcel.readString()!!),
        if (parcel.readInt() == 0) null else parcel.readFloat(),
        parcel.readFloat(),
        if (parcel.readInt() == 0) null else parcel.readFloat(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readFloat(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.createStringArrayList()!!,
        parcel.createStringArrayList()!!,
        parcel.createStringArrayList()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        if (parcel.readInt() != 0) {
            // The flag int is followed by the list size and then size Stack records back to back,
            // so the size must be read before any Stack is created.
            val size = parcel.readInt()
            ArrayList<Stack>(size).apply {
                repeat(size) {
                    add(Stack.CREATOR.createFromParcel(parcel))
                }
            }
        } else null,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
    )

    /**
     * For each nullable primitive, 0 is written for null; otherwise 1 is written and then the
     * value. For example, stock = 2.5f becomes the ints and float 1, 2.5 and stock = null becomes
     * just 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(documentId)
        parcel.writeString(documentReasonCode)
        if (positionId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(positionId)
        }
        parcel.writeString(positionType)
        parcel.writeString(plu)
        parcel.writeString(name)
        // Parcel.writeParcelable also handles null, so photos needs no separate presence flag
        // here.
        parcel.writeParcelable(photos, flags)
        parcel.writeString(categoryUi4Code)
        parcel.writeString(categoryUi4Name)
        // The enum is stored by its constant name and read back with valueOf, so renaming a
        // ProductUnit constant makes old parcels throw on read.
        parcel.writeString(unit.name)
        if (stock == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(stock)
        }
        parcel.writeFloat(countedQuantity)
        if (currentQuantity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(currentQuantity)
        }
        parcel.writeString(productShelfLife)
        parcel.writeString(defectName)
        parcel.writeString(defaultDefectName)
        if (netWeight == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(netWeight)
        }
        if (sizeOfAlcoholSet == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sizeOfAlcoholSet)
        }
        if (shelfLife == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(shelfLife)
        }
        parcel.writeString(scannedCisOrAlcoholStamp)
        // A null barcodes list is written as null and read back as null, while the three action
        // lists are read with !! because they default to empty and are never null.
        parcel.writeStringList(barcodes)
        parcel.writeStringList(positionActions)
        parcel.writeStringList(markingActions)
        parcel.writeStringList(alcoholActions)
        parcel.writeInt(if (addWithoutCis) 1 else 0)
        parcel.writeInt(if (isInLocalInventory) 1 else 0)
        // The stacks are written directly with Stack.writeToParcel rather than as typed
        // Parcelables, so no class name goes into the parcel and the reader must know the element
        // type.
        if (stacks == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(stacks.size)
            stacks.forEach { stack: Stack -> stack.writeToParcel(parcel, flags) }
        }
        parcel.writeInt(if (positionChanged) 1 else 0)
        parcel.writeInt(if (isExpirationDateTask) 1 else 0)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WriteOffDocumentPositionScreenData> {
            override fun createFromParcel(parcel: Parcel) =
                WriteOffDocumentPositionScreenData(parcel)

            override fun newArray(size: Int) = arrayOfNulls<WriteOffDocumentPositionScreenData?>(size)
        }
    }

    /**
     * One stack of the position. It holds optional production and expiration dates, whether it was
     * added with DM, and its own counted quantity.
     */
    class Stack(
        val productionDate: LocalDateTime? = null,
        val expirationDate: LocalDateTime? = null,
        val addedWithDM: Boolean? = null,
        val countedQuantity: Float? = null,
    ) : Parcelable {
        /**
         * The dates use Java serialization, and null round-trips as null. addedWithDM takes a
         * presence flag plus a second int, so its three states survive the round trip.
         */
        constructor(parcel: Parcel) : this(
            parcel.readSerializable() as LocalDateTime?,
            parcel.readSerializable() as LocalDateTime?,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() != 0) parcel.readFloat() else null,
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeSerializable(productionDate)
            parcel.writeSerializable(expirationDate)
            if (addedWithDM == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // The encoding gives true as 1,1, false as 1,0 and null as 0, and the constructor
                // reverses it.
                parcel.writeInt(if (addedWithDM) 1 else 0)
            }
            if (countedQuantity == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeFloat(countedQuantity)
            }
        }

        override fun describeContents() = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Stack> {
                override fun createFromParcel(parcel: Parcel) = Stack(parcel)

                // Returns an empty array of the requested size, as required by Parcelable.Creator.
                override fun newArray(size: Int) = arrayOfNulls<Stack>(size)
            }
        }
    }
}
