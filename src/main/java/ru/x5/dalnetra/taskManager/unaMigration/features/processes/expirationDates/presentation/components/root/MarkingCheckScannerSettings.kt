/*
 * Builds the scanner settings for marking checks. Multi-scan is turned off, Data Matrix is the
 * only accepted format, and the description and wrong-format texts come from localized resources.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.root

import evmebex.unamigration.features.processes.expirationdates.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.expirationdates.presentation.generated.resources.features_expiration_dates__product_scan_marking_product
import evmebex.unamigration.features.processes.expirationdates.presentation.generated.resources.features_expiration_dates__product_scanner_wrong_barcode_format_message
import evmebex.unamigration.features.processes.expirationdates.presentation.generated.resources.features_expiration_dates__product_scanner_wrong_barcode_format_title

import org.jetbrains.compose.resources.getString

import ru.x5.dalnetra.aura.common.features.scanner.presentation.ScannerSettings
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcodeFormat

/**
 * It suspends because each text is loaded with the Compose resources getString, and the three
 * lookups run one after another.
 */
suspend fun markingCheckScannerSettings(): ScannerSettings {
    // This value is passed as isMultiScan, so false turns multi-scan off.
    val exclude = false
    // The list holds exactly one format, Data Matrix.
    val supportedFormats = listOf<UiBarcodeFormat>(UiBarcodeFormat.DATA_MATRIX)
    // This text becomes the top-area description of the settings.
    val description = getString(Res.string.features_expiration_dates__product_scan_marking_product)
    val wrongFormatTitle = getString(Res.string.features_expiration_dates__product_scanner_wrong_barcode_format_title)
    val wrongFormatMessage = getString(Res.string.features_expiration_dates__product_scanner_wrong_barcode_format_message)
    // Arguments are passed by name, so each local value lands in its matching field whatever its
    // position.
    return ScannerSettings(
    isMultiScan = exclude,
    availableBarcodeFormats = supportedFormats,
    wrongBarcodeFormatMessage = wrongFormatMessage,
    topAreaDescription = description,
    wrongBarcodeFormatTitle = wrongFormatTitle
)
}
