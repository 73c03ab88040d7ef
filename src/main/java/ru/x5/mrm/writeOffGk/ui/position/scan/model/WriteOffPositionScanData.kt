/*
 * Carries a scanned write-off position between Android components by writing its fields to a
 * Parcel and rebuilding them in the same order. Each nullable non-list field is preceded by an int
 * flag, 0 for null or 1 for a following value. The alcohol stamp set and the stacks list also
 * write their element count before the elements. Stacks are written and read by
 * WriteOffPositionScanDataStack itself, inline in this parcel, so a format change in either file
 * must be matched in the other.
 */
package ru.x5.mrm.writeOffGk.ui.position.scan.model

import android.os.Parcel
import android.os.Parcelable
import ru.x5.mrm.core.model.ProductUnit

data class WriteOffPositionScanData(
    val documentId: Long,
    val documentReasonCode: String?,
    val positionId: Long?,
    val positionType: String,
    val plu: String,
    val name: String,
    val countedQuantity: Float,
    val productShelfLife: String? = null,
    val defectName: String,
    val currentScannedAlcoholStamps: Set<String>? = null,
    val sizeOfAlcoholSet: Int? = null,
    val currentQuantity: Float? = null,
    val markingActions: List<String> = listOf(),
    val alcoholActions: List<String> = listOf(),
    val addWithoutCis: Boolean = false,
    val unit: ProductUnit? = null,
    val stacks: List<WriteOffPositionScanDataStack>? = null,
) : Parcelable {

    /**
     * The order of writes here is the parcel format; createFromParcel reads arguments in exactly
     * this order, so adding, removing or reordering a field needs the same change in both places.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeLong(documentId)
            writeString(documentReasonCode)
            // For example, positionId 42 writes 1 then 42, while null writes only 0, so the reader
            // takes a long only after it sees a nonzero flag.
            if (positionId == null) writeInt(0) else {
                writeInt(1); writeLong(positionId)
            }
            writeString(positionType)
            writeString(plu)
            writeString(name)
            writeFloat(countedQuantity)
            writeString(productShelfLife)
            writeString(defectName)
            // A set {"a","b"} writes 1, 2, "a", "b"; an empty non-null set writes 1, 0, which
            // reads back as an empty set, not null.
            if (currentScannedAlcoholStamps == null) writeInt(0) else {
                writeInt(1)
                writeInt(currentScannedAlcoholStamps.size)
                currentScannedAlcoholStamps.forEach { writeString(it) }
            }
            if (sizeOfAlcoholSet == null) writeInt(0) else {
                writeInt(1); writeInt(sizeOfAlcoholSet)
            }
            if (currentQuantity == null) writeInt(0) else {
                writeInt(1); writeFloat(currentQuantity)
            }
            writeStringList(markingActions)
            writeStringList(alcoholActions)
            writeInt(if (addWithoutCis) 1 else 0)
            if (unit == null) writeInt(0) else {
                // The unit is stored by enum name and restored with valueOf, which throws
                // IllegalArgumentException if the name matches no ProductUnit constant.
                writeInt(1); writeString(unit.name)
            }
            if (stacks == null) writeInt(0) else {
                writeInt(1); writeInt(stacks.size)
                // Stacks carry no per-element flag; the reader relies on the count written just
                // before them.
                stacks.forEach { it.writeToParcel(parcel, flags) }
            }
        }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<WriteOffPositionScanData> {
        /**
         * Arguments are read positionally. The !! on positionType, plu, name and defectName is not
         * expected to fail because the writer takes those values from non-null properties.
         */
        override fun createFromParcel(parcel: Parcel): WriteOffPositionScanData =
            WriteOffPositionScanData(
                parcel.readLong(),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readLong() },
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readFloat(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt().let {
                    if (it == 0) null
                    else {
                        // A LinkedHashSet keeps stamps in the order they were written and is
                        // presized to the count.
                        val set = LinkedHashSet<String>(it)
                        repeat(it) { set.add(parcel.readString()!!) }
                        set
                    }
                },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readFloat() },
                parcel.createStringArrayList()!!,
                parcel.createStringArrayList()!!,
                parcel.readInt().let { it != 0 },
                parcel.readInt().let { if (it == 0) null else ProductUnit.valueOf(parcel.readString()!!) },
                parcel.readInt().let {
                    if (it == 0) null
                    else ArrayList<WriteOffPositionScanDataStack>(it).apply {
                        // Each stack consumes exactly the fields its own writeToParcel produced,
                        // which leaves the parcel positioned at the next stack.
                        repeat(it) { this.add(WriteOffPositionScanDataStack.CREATOR.createFromParcel(parcel)) }
                    }
                },
            )

        override fun newArray(size: Int): Array<WriteOffPositionScanData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WriteOffPositionScanData> = Creator()
    }
}
