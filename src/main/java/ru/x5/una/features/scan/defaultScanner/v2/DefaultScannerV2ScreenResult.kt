/*
 * Wraps the barcodes a scanner screen returns in one Parcelable result.
 */
package ru.x5.una.features.scan.defaultScanner.v2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.x5.una.features.scan.defaultScanner.v2.model.UiBarcode

@Parcelize
data class DefaultScannerV2ScreenResult(val barcodes: List<UiBarcode>) : Parcelable
