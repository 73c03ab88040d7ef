/*
 * Wraps a shipment position scan data value as the parcelable input of the add-scan screen, and
 * hands all parceling to that nested value.
 */
package ru.x5.mrm.returnAndRelocation.shipment.ui.position.scan.add

import android.os.Parcel
import android.os.Parcelable

import ru.x5.mrm.returnAndRelocation.shipment.ui.position.scan.ShipmentPositionScanData

/**
 * Screen data object
 */
class ShipmentPositionScanAddScreenData(
    val positionScanData: ShipmentPositionScanData
): Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // Writes nothing of its own, so the parcel layout is exactly the nested data's layout;
            // the creator below must read it back with the matching nested creator.
            positionScanData.writeToParcel(this, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ShipmentPositionScanAddScreenData> {
            override fun createFromParcel(source: Parcel): ShipmentPositionScanAddScreenData {
                return ShipmentPositionScanAddScreenData(
                    positionScanData = ShipmentPositionScanData.CREATOR.createFromParcel(source)
                )
            }

            override fun newArray(size: Int): Array<ShipmentPositionScanAddScreenData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
