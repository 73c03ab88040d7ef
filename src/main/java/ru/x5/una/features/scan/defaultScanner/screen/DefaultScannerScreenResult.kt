/*
 * Carries the barcodes that a scanner screen returns, across a Parcel. It writes the list size and
 * then each UiBarcode through writeParcelable, and the Creator reads back that many entries in the
 * same order.
 */
package ru.x5.una.features.scan.defaultScanner.screen

import android.os.Parcel
import android.os.Parcelable
import ru.x5.una.features.scan.common.ui.model.UiBarcode

data class DefaultScannerScreenResult(
    val barcodes: List<UiBarcode>,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(barcodes.size)
        barcodes.forEach { dest.writeParcelable(it, flags) }
    }

    class Creator : Parcelable.Creator<DefaultScannerScreenResult> {
        override fun createFromParcel(parcel: Parcel): DefaultScannerScreenResult {
            val barcodesSize = parcel.readInt()
            val barcodes = List(barcodesSize) {
                // This class's class loader is passed so that the UiBarcode class can be resolved
                // while reading.
                parcel.readParcelable<UiBarcode>(DefaultScannerScreenResult::class.java.classLoader)
            }

            // readParcelable yields nullable elements, so the cast to a non-null list is unchecked
            // and does not inspect the elements at runtime.
            @Suppress("UNCHECKED_CAST")
            return DefaultScannerScreenResult(
                barcodes = barcodes as List<UiBarcode>,
            )
        }

        override fun newArray(size: Int): Array<DefaultScannerScreenResult?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DefaultScannerScreenResult> = Creator()
    }
}
