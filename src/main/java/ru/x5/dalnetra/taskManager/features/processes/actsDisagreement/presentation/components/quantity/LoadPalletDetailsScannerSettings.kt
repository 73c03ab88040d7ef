/*
 * Builds ScannerSettings that accept UiBarcodeFormat.ALL_FORMATS and take their title from the
 * features_processes_acts_disagreement__scan_product_barcode resource.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity

import evmebex.features.processes.actsdisagreement.presentation.generated.resources.Res
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__scan_product_barcode
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.common.features.scanner.presentation.ScannerSettings
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcodeFormat

/**
 * Differs from loadDefaultScannerSettings only in the title resource; it suspends on getString, so
 * call it from a coroutine.
 */
internal suspend fun loadPalletDetailsScannerSettings() = ScannerSettings(
    availableBarcodeFormats = UiBarcodeFormat.ALL_FORMATS,
    title = getString(Res.string.features_processes_acts_disagreement__scan_product_barcode),
)
