/*
 * Builds the scanner settings for this task screen: the first positional flag is false, barcode
 * formats come from oldTopTaskAvailableBarcodeFormats, and the top-area description is a localized
 * string resource.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.root

import evmebex.features.tasks.details.topv2.presentation.generated.resources.Res
import evmebex.features.tasks.details.topv2.presentation.generated.resources.features_tasks_details_top_v2__scanner_description
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.common.features.scanner.presentation.ScannerSettings

/**
 * This is suspend because getString loads the resource asynchronously, so it must be called from a
 * coroutine.
 */
internal suspend fun defaultScannerSettingsBlock() = ScannerSettings(
    false,
    availableBarcodeFormats = oldTopTaskAvailableBarcodeFormats(),
    topAreaDescription = getString(Res.string.features_tasks_details_top_v2__scanner_description),
)
