/*
 * Carries the position data that opens the scan screen, passed through an Android `Parcel` by
 * hand-written code. `writeToParcel` and `Creator` must keep the same field order and types, or
 * reading returns shifted or garbled values.
 */
package ru.x5.mrm.acceptance.ui.markedProduct.scan.add

import android.os.Parcel
import android.os.Parcelable

class MarkedProductScanData(
    val arrivalId: Long,
    val positionId: String,
    val productName: String,
    val plu: String,
    val quantity: Float
) : Parcelable {

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes happen in this exact order (long, three strings, float), which `createFromParcel`
        // reads back.
        dest.writeLong(arrivalId)
        dest.writeString(positionId)
        dest.writeString(productName)
        dest.writeString(plu)
        dest.writeFloat(quantity)
    }

    class Creator : Parcelable.Creator<MarkedProductScanData> {
        override fun createFromParcel(parcel: Parcel): MarkedProductScanData = MarkedProductScanData(
            arrivalId = parcel.readLong(),
            positionId = parcel.readString()!!,
            productName = parcel.readString()!!,
            plu = parcel.readString()!!,
            quantity = parcel.readFloat()
        )

        override fun newArray(size: Int): Array<MarkedProductScanData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MarkedProductScanData> = Creator()
    }
}
