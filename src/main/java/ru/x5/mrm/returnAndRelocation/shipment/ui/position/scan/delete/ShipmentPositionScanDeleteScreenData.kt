/*
 * Parcelable argument for the scan-delete screen that wraps one ShipmentPositionScanData. It
 * writes no marker or field of its own: writeToParcel hands the parcel straight to the wrapped
 * data, and Creator reads it back through ShipmentPositionScanData.CREATOR. Any field added here
 * must be written and read in the same order on both sides.
 */
package ru.x5.mrm.returnAndRelocation.shipment.ui.position.scan.delete

import android.os.Parcel
import android.os.Parcelable

import ru.x5.mrm.returnAndRelocation.shipment.ui.position.scan.ShipmentPositionScanData

class ShipmentPositionScanDeleteScreenData(
    val positionScanData: ShipmentPositionScanData,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShipmentPositionScanDeleteScreenData> = Creator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The wrapped data writes its own fields at the current parcel position, so
        // createFromParcel must start reading at that same position.
        positionScanData.writeToParcel(dest, flags)
    }

    class Creator : Parcelable.Creator<ShipmentPositionScanDeleteScreenData> {
        override fun createFromParcel(parcel: Parcel): ShipmentPositionScanDeleteScreenData {
            return ShipmentPositionScanDeleteScreenData(
                positionScanData = ShipmentPositionScanData.CREATOR.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<ShipmentPositionScanDeleteScreenData?> {
            return arrayOfNulls(size)
        }
    }
}
