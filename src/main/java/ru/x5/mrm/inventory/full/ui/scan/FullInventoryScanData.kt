/*
 * Carries an inventory id and its counting areas through Android parcels with hand-written
 * serialization. writeToParcel writes the id, then a count, then each area in turn, and CREATOR
 * reads them back in that same order.
 */
package ru.x5.mrm.inventory.full.ui.scan

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import ru.x5.mrm.inventory.full.ui.countingArea.model.UiCountingArea

data class FullInventoryScanData(
    val inventoryId: Long,
    val countingAreas: List<UiCountingArea>,
) : Parcelable {

    /**
     * Zero because no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeLong(inventoryId)
            // This size prefix tells the reader how many area records follow; two areas write 2,
            // then two area records.
            writeInt(countingAreas.size)
            countingAreas.forEach { it.writeToParcel(this, flags) }
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<FullInventoryScanData> = object : Parcelable.Creator<FullInventoryScanData> {

            override fun createFromParcel(source: Parcel) = FullInventoryScanData(
                inventoryId = source.readLong(),
                countingAreas = source.readInt().let { count ->
                    buildList(capacity = count) {
                        repeat(count) {
                            // Each read consumes exactly one area record, so the loop has to run
                            // count times to leave the parcel positioned correctly.
                            add(element = parcelableCreator<UiCountingArea>().createFromParcel(source))
                        }
                    }
                },
            )

            override fun newArray(size: Int): Array<out FullInventoryScanData?> = arrayOfNulls(size)
        }
    }
}
