/*
 * Builds ScannerSettings that accept UiBarcodeFormat.ALL_FORMATS and take their title from the
 * features_processes_acts_disagreement__scan_pallet_code resource.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity

import evmebex.features.processes.actsdisagreement.presentation.generated.resources.Res
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__scan_pallet_code
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.common.features.scanner.presentation.ScannerSettings
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcodeFormat

/**
 * Must run in a coroutine because Compose resources getString suspends; the title string is looked
 * up again on every call.
 */
internal suspend fun loadDefaultScannerSettings() = ScannerSettings(
    availableBarcodeFormats = UiBarcodeFormat.ALL_FORMATS,
    title = getString(Res.string.features_processes_acts_disagreement__scan_pallet_code),
)
