package ru.x5.una.kmp.features.expirationDates.presentstion.components.root

import taltavel.una_kmp.features.expirationdates.presentation.generated.resources.Res
import taltavel.una_kmp.features.expirationdates.presentation.generated.resources.features_expiration_dates__product_list__scan_product_or_price_barcode
import org.jetbrains.compose.resources.getString
import ru.x5.una.kmp.features.scanner.common.presentation.model.UiBarcodeFormat
import ru.x5.una.kmp.features.scanner.presentation.ScannerSettings

/**
 * Suspends because the prompt is loaded with the resources getString; the flash starts off and
 * every barcode format is accepted.
 */
private suspend fun defaultScannerSettings(): ScannerSettings {
    return ScannerSettings(
        isFlashEnabled = false,
        imageFormats = UiBarcodeFormat.ALL_FORMATS,
        prompt = getString(Res.string.features_expiration_dates__product_list__scan_product_or_price_barcode),
    )
}
