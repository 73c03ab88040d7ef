/*
 * Carries the settings of a barcode scanner screen across a Parcel: multi-scan mode, the accepted
 * barcode formats, a detection limit, and optional texts for titles, wrong-format messages and
 * manual entry. writeToParcel writes every field in one fixed order, and Creator.createFromParcel
 * reads them back in exactly that order. Any field that is added, removed or moved must change in
 * both places, or later reads shift and decode the wrong values. Booleans travel as ints and
 * formats travel as a count followed by enum names.
 */
package ru.x5.una.features.scan.defaultScanner.screen

import android.os.Parcel
import android.os.Parcelable
import ru.x5.una.features.scan.common.ui.model.UiBarcodeFormat

data class DefaultScannerScreenData(
    val isMultiScan: Boolean = false,
    val availableBarcodeFormats: List<UiBarcodeFormat> = UiBarcodeFormat.entries.filter { it != UiBarcodeFormat.UNKNOWN },
    val wrongBarcodeFormatMessage: String? = null,
    val detectedBarcodesLimit: Int = 200,
    val title: String? = null,
    val topAreaTitle: String? = null,
    val topAreaDescription: String? = null,
    val enableManualEnter: Boolean = false,
    val manualEnterButtonText: String? = null,
    val manualEnterTitleText: String? = null,
    val manualEnterPlaceholderText: String? = null,
    val isSquareCameraCapture: Boolean = false,
    val isCloseNavigationIcon: Boolean = false,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Booleans are written as 1 or 0, and the reader treats any non-zero int as true.
        dest.writeInt(if (isMultiScan) 1 else 0)
        // The size prefix tells the reader how many strings follow. For example, two formats are
        // written as 2 followed by two enum names.
        dest.writeInt(availableBarcodeFormats.size)
        availableBarcodeFormats.forEach { dest.writeString(it.name) }
        // writeString accepts null and readString returns it, so these nullable texts round-trip
        // unchanged.
        dest.writeString(wrongBarcodeFormatMessage)
        dest.writeInt(detectedBarcodesLimit)
        dest.writeString(title)
        dest.writeString(topAreaTitle)
        dest.writeString(topAreaDescription)
        dest.writeInt(if (enableManualEnter) 1 else 0)
        dest.writeString(manualEnterButtonText)
        dest.writeString(manualEnterTitleText)
        dest.writeString(manualEnterPlaceholderText)
        dest.writeInt(if (isSquareCameraCapture) 1 else 0)
        dest.writeInt(if (isCloseNavigationIcon) 1 else 0)
    }

    // Reads fields back in the same order that writeToParcel wrote them.
    class Creator : Parcelable.Creator<DefaultScannerScreenData> {
        override fun createFromParcel(parcel: Parcel): DefaultScannerScreenData {
            val isMultiScan = parcel.readInt() != 0
            val availableBarcodeFormatsSize = parcel.readInt()
            val availableBarcodeFormats =
                List(availableBarcodeFormatsSize) { UiBarcodeFormat.valueOf(parcel.readString()!!) }
            val wrongBarcodeFormatMessage = parcel.readString()
            val detectedBarcodesLimit = parcel.readInt()
            val title = parcel.readString()
            val topAreaTitle = parcel.readString()
            val topAreaDescription = parcel.readString()
            val enableManualEnter = parcel.readInt() != 0
            val manualEnterButtonText = parcel.readString()
            val manualEnterTitleText = parcel.readString()
            val manualEnterPlaceholderText = parcel.readString()
            val isSquareCameraCapture = parcel.readInt() != 0
            val isCloseNavigationIcon = parcel.readInt() != 0

            return DefaultScannerScreenData(
                isMultiScan = isMultiScan,
                availableBarcodeFormats = availableBarcodeFormats,
                wrongBarcodeFormatMessage = wrongBarcodeFormatMessage,
                detectedBarcodesLimit = detectedBarcodesLimit,
                title = title,
                topAreaTitle = topAreaTitle,
                topAreaDescription = topAreaDescription,
                enableManualEnter = enableManualEnter,
                manualEnterButtonText = manualEnterButtonText,
                manualEnterTitleText = manualEnterTitleText,
                manualEnterPlaceholderText = manualEnterPlaceholderText,
                isSquareCameraCapture = isSquareCameraCapture,
                isCloseNavigationIcon = isCloseNavigationIcon,
            )
        }

        /**
         * The platform uses this to allocate typed arrays of this Parcelable.
         */
        override fun newArray(size: Int): Array<DefaultScannerScreenData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DefaultScannerScreenData> = Creator()
    }
}
