/*
 * Turns scanner effects into UI reactions: LimitPanel sets a Compose state flag to show the limit
 * panel, and Settings opens the app settings.
 */
package ru.x5.dalnetra.aura.common.features.scanner.presentation.components

import androidx.compose.runtime.MutableState
import ru.x5.dalnetra.platform.core.permissions.PermissionsRequestState

internal suspend fun handleScannerEffect(
    effect: ScannerComponent.Effect,
    permissionsRequestState: PermissionsRequestState,
    showLimitPanel: MutableState<Boolean>,
) {
    // Both Effect subtypes have a branch here, so no effect is silently dropped.
    when (effect) {
        ScannerComponent.Effect.LimitPanel -> showLimitPanel.value = true
        ScannerComponent.Effect.Settings -> permissionsRequestState.openAppSettings()
    }
}
