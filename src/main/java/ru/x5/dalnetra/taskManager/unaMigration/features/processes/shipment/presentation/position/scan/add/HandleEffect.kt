/*
 * Maps each effect of the add-position scan screen to its action; OpenSettings launches the app
 * settings screen.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.scan.add

import ru.x5.dalnetra.platform.core.ui.utils.compose.settings.AppSettingsLauncher

internal fun handleEffect(
    effect: ShipmentPositionScanAddComponent.Effect,
    appSettingsLauncher: AppSettingsLauncher
) = when (effect) {
    ShipmentPositionScanAddComponent.Effect.OpenSettings -> appSettingsLauncher.launch()
}
