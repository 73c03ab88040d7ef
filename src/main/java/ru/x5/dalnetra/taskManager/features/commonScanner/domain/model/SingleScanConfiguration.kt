/*
 * Groups the flags for a single scan, each false by default, with a default menu configuration.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.domain.model

data class SingleScanConfiguration(
    val isPlacementAvailable: Boolean = false,
    val isFiveItemAvailable: Boolean = false,
    val isPlanogramV2Available: Boolean = false,
    val menu: MenuConfiguration = MenuConfiguration(),
)
