/*
 * Builds the scanner settings for this feature: several scans are allowed, manual entry is on, and
 * the description at the top comes from a string resource.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation

import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.features_markdown_indigo__scan_product_barcode_or_mark
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.common.features.scanner.presentation.ScannerSettings

/**
 * The function is suspend because getString from Compose resources suspends while it loads the
 * localized string.
 */
internal suspend fun markdownIndigoScannerSettings(): ScannerSettings {
    return ScannerSettings(
        isMultiScan = true,
        topAreaDescription = getString(resource = Res.string.features_markdown_indigo__scan_product_barcode_or_mark),
        isManualEnterEnabled = true,
    )
}
