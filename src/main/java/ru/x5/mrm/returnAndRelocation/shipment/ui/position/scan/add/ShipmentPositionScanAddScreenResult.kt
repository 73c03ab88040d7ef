/*
 * Carries the quantity chosen on the add-scan screen back to its caller as a parcelable that holds
 * a single float.
 */
package ru.x5.mrm.returnAndRelocation.shipment.ui.position.scan.add

import android.os.Parcel
import android.os.Parcelable

/**
 * Screen result object
 */
data class ShipmentPositionScanAddScreenResult(
    val quantity: Float
): Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeFloat(quantity)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ShipmentPositionScanAddScreenResult> {
            override fun createFromParcel(source: Parcel): ShipmentPositionScanAddScreenResult {
                // Reads the one float written by writeToParcel; any added field must be written
                // and read in the same order on both sides.
                return ShipmentPositionScanAddScreenResult(source.readFloat())
            }

            override fun newArray(size: Int): Array<ShipmentPositionScanAddScreenResult?> {
                return arrayOfNulls(size)
            }
        }
    }
}
