/*
 * Carries out a scanner screen Effect on the device: Settings opens the app's system settings and
 * Attention vibrates, then plays the scan sound.
 */
package ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.scanner

import ru.x5.dalnetra.aura.common.features.scanner.presentation.sound.ScanSoundManager
import ru.x5.dalnetra.aura.common.features.scanner.presentation.vibro.ScanVibratorManager
import ru.x5.dalnetra.platform.core.permissions.PermissionsRequestState

internal suspend fun handleScannerEffect(
    effect: PriceTagsVerificationScannerComponent.Effect,
    permissionsRequestState: PermissionsRequestState,
    scanVibratorManager: ScanVibratorManager,
    scanSoundManager: ScanSoundManager,
) {
    // The when covers every subtype of the sealed Effect, so adding a new Effect breaks
    // compilation until it is handled here.
    when (effect) {
        PriceTagsVerificationScannerComponent.Effect.Settings -> {
            permissionsRequestState.openAppSettings()
        }
        PriceTagsVerificationScannerComponent.Effect.Attention -> {
            scanVibratorManager.vibrate()
            scanSoundManager.play()
        }
    }
}
