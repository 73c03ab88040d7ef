/*
 * Supplies this flow's scanner setup as a suspending builder run on a coroutine scope. The
 * resulting settings accept every barcode format and carry a localized title.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.root

import evmebex.unamigration.features.processes.expirationdates.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.expirationdates.presentation.generated.resources.features_expiration_dates__product_list__scan_product_or_price_barcode
import kotlinx.coroutines.CoroutineScope
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.common.features.scanner.presentation.ScannerSettings
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcodeFormat

internal val defaultScannerSettings: suspend CoroutineScope.() -> ScannerSettings = {
    ScannerSettings(
        false,
        availableBarcodeFormats = UiBarcodeFormat.ALL_FORMATS,

        title = getString(
            Res.string.features_expiration_dates__product_list__scan_product_or_price_barcode
        )
    )
}
