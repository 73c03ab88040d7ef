/*
 * Holds the options a caller passes to the scanner screen and parcels them by hand. writeToParcel
 * emits the fields in a fixed sequence and Creator.createFromParcel consumes them in that same
 * sequence, so the two must change together. Booleans travel as ints 1 or 0 and are read back as
 * "not zero". The format list travels as a count followed by one enum name per entry. The nested
 * native params go last, written by their own writeToParcel and read by the parcelize-generated
 * creator.
 */
package ru.x5.una.features.scan.defaultScanner.v2

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import ru.x5.una.kmp.features.scanner.common.presentation.model.UiBarcodeFormat

internal class DefaultScannerV2ScreenParams(
    val isMultiScan: Boolean = false,
    val availableBarcodeFormats: List<UiBarcodeFormat> = UiBarcodeFormat.entries
        .filter { it != UiBarcodeFormat.UNKNOWN },
    val wrongBarcodeFormatMessage: String? = null,
    val detectedBarcodesLimit: Int = DEFAULT_BARCODES_LIMIT,
    val title: String? = null,
    val topAreaTitle: String? = null,
    val topAreaDescription: String? = null,
    val isManualEnterEnabled: Boolean = false,
    val manualEnterButtonText: String? = null,
    val manualEnterTitle: String? = null,
    val manualEnterPlaceholder: String? = null,
    val isSquareCameraCapture: Boolean = false,
    val isCloseNavigationIcon: Boolean = false,
    val native: NativeScannerParams = NativeScannerParams(),
) : Parcelable {
    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = Creator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isMultiScan) 1 else 0)
        // The count comes first so the reader knows how many names follow; for example, two
        // formats write 2 and then two strings.
        dest.writeInt(availableBarcodeFormats.size)
        availableBarcodeFormats.forEach { format ->
            dest.writeString(format.name)
        }
        dest.writeString(wrongBarcodeFormatMessage)
        dest.writeInt(detectedBarcodesLimit)
        dest.writeString(title)
        dest.writeString(topAreaTitle)
        dest.writeString(topAreaDescription)
        dest.writeInt(if (isManualEnterEnabled) 1 else 0)
        dest.writeString(manualEnterButtonText)
        dest.writeString(manualEnterTitle)
        dest.writeString(manualEnterPlaceholder)
        dest.writeInt(if (isSquareCameraCapture) 1 else 0)
        dest.writeInt(if (isCloseNavigationIcon) 1 else 0)
        // This must stay the final write, because the native block is read last.
        native.writeToParcel(dest, flags)
    }

    class Creator : Parcelable.Creator<DefaultScannerV2ScreenParams> {
        override fun createFromParcel(parcel: Parcel): DefaultScannerV2ScreenParams {
            // Kotlin evaluates arguments in the order written even when they are named, so this
            // argument order is the read order and must match writeToParcel.
            return DefaultScannerV2ScreenParams(
                isMultiScan = parcel.readInt() != 0,
                availableBarcodeFormats = parcel.readInt().let { size ->
                    ArrayList<UiBarcodeFormat>(size).apply {
                        // A null string fails the non-null assertion, and a name with no matching
                        // enum entry makes valueOf throw IllegalArgumentException, so unparcelling
                        // fails rather than skipping the entry.
                        repeat(size) { add(UiBarcodeFormat.valueOf(parcel.readString()!!)) }
                    }
                },
                wrongBarcodeFormatMessage = parcel.readString(),
                detectedBarcodesLimit = parcel.readInt(),
                title = parcel.readString(),
                topAreaTitle = parcel.readString(),
                topAreaDescription = parcel.readString(),
                isManualEnterEnabled = parcel.readInt() != 0,
                manualEnterButtonText = parcel.readString(),
                manualEnterTitle = parcel.readString(),
                manualEnterPlaceholder = parcel.readString(),
                isSquareCameraCapture = parcel.readInt() != 0,
                isCloseNavigationIcon = parcel.readInt() != 0,
                native = parcelableCreator<NativeScannerParams>().createFromParcel(parcel),
            )
        }

        /**
         * Required by Parcelable.Creator; the array's slots start as null.
         */
        override fun newArray(size: Int) = arrayOfNulls<DefaultScannerV2ScreenParams>(size)
    }
}
