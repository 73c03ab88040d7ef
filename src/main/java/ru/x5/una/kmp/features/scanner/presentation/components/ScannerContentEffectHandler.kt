/*
 * Turns scanner effects into UI actions: Settings calls the app settings launcher, and LimitPanel
 * sets a shared Compose flag to true.
 */
package ru.x5.una.kmp.features.scanner.presentation.components

import androidx.compose.runtime.MutableState
import ru.x5.una.kmp.ui.utils.settings.AppSettingsLauncher

internal class ScannerContentEffectHandler(
    private val appSettingsLauncher: AppSettingsLauncher,
    private val showLimitPanel: MutableState<Boolean>,
) {
    suspend operator fun invoke(effect: ScannerComponent.Effect) {
        // Nothing here sets the flag back to false.
        when (effect) {
            is ScannerComponent.Effect.Settings -> appSettingsLauncher.launch()

            is ScannerComponent.Effect.LimitPanel -> showLimitPanel.value = true
        }
    }
}
