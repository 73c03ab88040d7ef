/*
 * Bundles a card key with the scanner settings for it as one value, which kotlinx.serialization
 * can encode and decode.
 */
package ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.component

import kotlinx.serialization.Serializable
import ru.x5.dalnetra.aura.common.features.scanner.presentation.ScannerSettings

@Serializable
data class DigitalCoreTaskCardScannerRequest(
    val cardKey: String,
    val settings: ScannerSettings,
)
