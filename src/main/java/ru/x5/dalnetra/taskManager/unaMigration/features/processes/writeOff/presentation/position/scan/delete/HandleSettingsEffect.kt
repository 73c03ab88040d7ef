/*
 * Turns the screen's Settings effect into opening the app settings through the supplied
 * permissions request state.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.scan.delete

import ru.x5.dalnetra.platform.core.permissions.PermissionsRequestState

internal suspend fun handleSettingsEffect(
    effect: PositionScanDeleteComponent.Effect,
    permissionsRequestState: PermissionsRequestState
) = when (effect) {
    // The when is an expression with no else, so any new Effect subtype fails to compile until it
    // gets a branch here.
    PositionScanDeleteComponent.Effect.Settings -> permissionsRequestState.openAppSettings()
}
