/*
 * Acts as a suspending effect handler: the Settings effect opens the app's settings through the
 * permissions request state.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.scan.add

import ru.x5.dalnetra.platform.core.permissions.PermissionsRequestState

private class PositionScanAddComponentSettingsEffectHandler(
    private val permissionsRequestState: PermissionsRequestState
) : suspend (PositionScanAddComponent.Effect) -> Unit {
    override suspend fun invoke(effect: PositionScanAddComponent.Effect) {
        // The sealed Effect has one subtype, so adding another forces a new branch here.
        when (effect) {
            PositionScanAddComponent.Effect.Settings -> {
                permissionsRequestState.openAppSettings()
            }
        }
    }
}
