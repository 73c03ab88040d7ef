/*
 * Builds the scanner settings: every barcode format is allowed and the top area shows a prompt
 * read from the string resources.
 */
package ru.x5.una.kmp.features.expirationDates.presentstion.components.root

import taltavel.una_kmp.features.expirationdates.presentation.generated.resources.Res
import taltavel.una_kmp.features.expirationdates.presentation.generated.resources.features_expiration_dates__product_list__scan_product_or_price_barcode
import org.jetbrains.compose.resources.getString
import ru.x5.una.kmp.features.scanner.common.presentation.model.UiBarcodeFormat
import ru.x5.una.kmp.features.scanner.presentation.ScannerSettings

/**
 * Suspends because the prompt is loaded with the resources getString; every barcode format is
 * accepted.
 */
internal suspend fun loadDefaultScannerSettings(): ScannerSettings {
    // The getString call runs before the constructor, so the caller's coroutine may suspend here;
    // each call returns a new ScannerSettings object.
    return ScannerSettings(
        availableBarcodeFormats = UiBarcodeFormat.ALL_FORMATS,
        topAreaTitle = getString(Res.string.features_expiration_dates__product_list__scan_product_or_price_barcode),
    )
}
