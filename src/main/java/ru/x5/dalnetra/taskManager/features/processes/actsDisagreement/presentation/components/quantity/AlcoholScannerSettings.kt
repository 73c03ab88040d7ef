/*
 * Builds scanner settings that accept only DataMatrix and PDF417 barcodes and pass the given
 * description, which may be null, through as the top-area text.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity

import ru.x5.dalnetra.aura.common.features.scanner.presentation.ScannerSettings
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcodeFormat

internal fun alcoholScannerSettings(description: String?) = ScannerSettings(
    false,
    availableBarcodeFormats = listOf(
        UiBarcodeFormat.DATA_MATRIX,
        UiBarcodeFormat.PDF417,
    ),
    topAreaDescription = description,
)
