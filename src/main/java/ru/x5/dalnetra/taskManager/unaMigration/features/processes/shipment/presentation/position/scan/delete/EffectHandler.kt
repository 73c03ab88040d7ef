/*
 * Maps component effects to platform actions; an OpenSettings effect opens the app settings screen
 * through the injected launcher.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.scan.delete

import ru.x5.dalnetra.platform.core.ui.utils.compose.settings.AppSettingsLauncher

private class EffectHandler(
    private val appSettingsLauncher: AppSettingsLauncher
) : suspend (ShipmentPositionScanDeleteComponent.Effect) -> Unit {
    override suspend fun invoke(effect: ShipmentPositionScanDeleteComponent.Effect) {
        // The when is exhaustive over the sealed Effect type, so each new effect needs its own
        // branch here.
        when (effect) {
            ShipmentPositionScanDeleteComponent.Effect.OpenSettings -> {
                appSettingsLauncher.launch()
            }
        }
    }
}
