/*
 * Carries the position being counted into the scan-add screen, and parcels nothing of its own:
 * every byte it writes or reads is MarkedProductScanData's.
 */
package ru.x5.mrm.acceptance.ui.markedProduct.scan.add

import android.os.Parcel
import android.os.Parcelable

/** What the scan-add screen is opened with: the position being counted. */
class MarkedProductScanAddScreenData(
    val markedProductScanData: MarkedProductScanData
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        markedProductScanData.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MarkedProductScanAddScreenData> =
            object : Parcelable.Creator<MarkedProductScanAddScreenData> {
                // Reads back through MarkedProductScanData's own CREATOR, matching writeToParcel,
                // which writes nothing before or after that object.
                override fun createFromParcel(parcel: Parcel) =
                    MarkedProductScanAddScreenData(MarkedProductScanData.CREATOR.createFromParcel(parcel))

                override fun newArray(size: Int) = arrayOfNulls<MarkedProductScanAddScreenData>(size)
            }
    }
}
