/*
 * Builds the scanner settings for the manual task screen. It loads the scan title and the
 * manual-entry title as localized strings from Compose resources and turns manual entry on.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation

import evmebex.unamigration.features.tasks.manualtask.presentation.generated.resources.Res
import evmebex.unamigration.features.tasks.manualtask.presentation.generated.resources.features_manual_task__enter_barcode_or_plu
import evmebex.unamigration.features.tasks.manualtask.presentation.generated.resources.features_manual_task__scan_product_or_price_tag

import org.jetbrains.compose.resources.getString

import ru.x5.dalnetra.aura.common.features.scanner.presentation.ScannerSettings

/**
 * It suspends because getString reads resources, so it must be called from a coroutine.
 */
internal suspend fun loadScannerSettings() = ScannerSettings(
    title = getString(Res.string.features_manual_task__scan_product_or_price_tag),
    isManualEnterEnabled = true,
    manualEnterTitle = getString(Res.string.features_manual_task__enter_barcode_or_plu)
)
