/*
 * Builds the scanner settings for the marking check. Data Matrix is the only accepted barcode
 * format, and the title and the wrong-format title and message are read from the string resources.
 */
package ru.x5.una.kmp.features.expirationDates.presentstion.components.root

import taltavel.una_kmp.features.expirationdates.presentation.generated.resources.Res
import taltavel.una_kmp.features.expirationdates.presentation.generated.resources.features_expiration_dates__product_scan_marking_product
import taltavel.una_kmp.features.expirationdates.presentation.generated.resources.features_expiration_dates__product_scanner_wrong_barcode_format_message
import taltavel.una_kmp.features.expirationdates.presentation.generated.resources.features_expiration_dates__product_scanner_wrong_barcode_format_title
import org.jetbrains.compose.resources.getString
import ru.x5.una.kmp.features.scanner.common.presentation.model.UiBarcodeFormat
import ru.x5.una.kmp.features.scanner.presentation.ScannerSettings

/**
 * The function suspends because getString reads each resource asynchronously, so it must be called
 * from a coroutine or another suspend function. The three strings are loaded one after another
 * before the settings object is built.
 */
internal suspend fun loadMarkingCheckScannerSettings() = ScannerSettings(
    false,
    availableBarcodeFormats = listOf(UiBarcodeFormat.DATA_MATRIX),
    title = getString(Res.string.features_expiration_dates__product_scan_marking_product),
    wrongBarcodeFormatTitle = getString(Res.string.features_expiration_dates__product_scanner_wrong_barcode_format_title),
    wrongBarcodeFormatMessage = getString(Res.string.features_expiration_dates__product_scanner_wrong_barcode_format_message),
)
