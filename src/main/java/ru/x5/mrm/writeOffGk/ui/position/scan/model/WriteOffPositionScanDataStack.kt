/*
 * Holds one stack of a write-off position: production and expiration dates, a data-matrix flag and
 * a counted quantity. It is parcelled inline inside WriteOffPositionScanData, with no wrapper, so
 * the reader must consume exactly what the writer produced, in the same order.
 */
package ru.x5.mrm.writeOffGk.ui.position.scan.model

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDateTime

data class WriteOffPositionScanDataStack(
    val productionDate: LocalDateTime? = null,
    val expirationDate: LocalDateTime? = null,
    val addedWithDM: Boolean? = null,
    val countedQuantity: Float? = null,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // Dates go through Java serialization, which accepts null and reads it back as null,
            // so they need no presence flag.
            writeSerializable(productionDate); writeSerializable(expirationDate)
            if (addedWithDM == null) writeInt(0) else {
                // The nullable Boolean takes up to two ints: false writes 1, 0, true writes 1, 1,
                // and null writes only 0.
                writeInt(1); writeInt(if (addedWithDM) 1 else 0)
            }
            if (countedQuantity == null) writeInt(0) else {
                writeInt(1); writeFloat(countedQuantity)
            }
        }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<WriteOffPositionScanDataStack> {
        override fun createFromParcel(parcel: Parcel): WriteOffPositionScanDataStack =
            WriteOffPositionScanDataStack(
                parcel.readSerializable() as LocalDateTime?,
                parcel.readSerializable() as LocalDateTime?,
                parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
                parcel.readInt().let { if (it == 0) null else parcel.readFloat() })

        override fun newArray(size: Int): Array<WriteOffPositionScanDataStack?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WriteOffPositionScanDataStack> = Creator()
    }
}
