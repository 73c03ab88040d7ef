/*
 * Parcelable result of the scan-delete screen that carries one Float quantity. writeToParcel
 * writes only that float, and Creator reads exactly one float back. A value of 2.5f therefore
 * round-trips as 2.5f. Any new field has to be appended in the same order in both methods.
 */
package ru.x5.mrm.returnAndRelocation.shipment.ui.position.scan.delete

import android.os.Parcel
import android.os.Parcelable

data class ShipmentPositionScanDeleteScreenResult(
    val quantity: Float,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShipmentPositionScanDeleteScreenResult> = Creator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeFloat(quantity)
    }

    class Creator : Parcelable.Creator<ShipmentPositionScanDeleteScreenResult> {
        override fun createFromParcel(parcel: Parcel): ShipmentPositionScanDeleteScreenResult {
            return ShipmentPositionScanDeleteScreenResult(
                quantity = parcel.readFloat(),
            )
        }

        override fun newArray(size: Int): Array<ShipmentPositionScanDeleteScreenResult?> {
            return arrayOfNulls(size)
        }
    }
}
