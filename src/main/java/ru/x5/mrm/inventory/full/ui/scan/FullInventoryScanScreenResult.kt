/*
 * Parcelable result of the scan screen, carrying the scanned barcode or null.
 */
package ru.x5.mrm.inventory.full.ui.scan

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.x5.una.features.scan.common.ui.model.UiBarcode

@Parcelize
data class FullInventoryScanScreenResult(
	val barcode: UiBarcode?,
): Parcelable
