/*
 * Turns each one-shot effect from the scan component into a UI action: it either launches the app
 * settings screen or changes Compose state that the screen uses to show a bottom sheet.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.scan.add

import androidx.compose.runtime.MutableState

import ru.x5.dalnetra.platform.core.ui.utils.compose.settings.AppSettingsLauncher

internal suspend fun handleEffect(
    effect: MarkdownDetailScanComponent.Effect,
    appSettingsLauncher: AppSettingsLauncher,
    noCisBottomSheet: MutableState<Boolean>,
    noExpirationBottomSheet: MutableState<MarkdownDetailScanComponent.Effect.OpenNoExpirationDateBottomSheet?>,
) {
    // The no-CIS sheet state only gets set to true, while the expiration sheet state is given the
    // effect object itself, which replaces any earlier value.
    when (effect) {
        is MarkdownDetailScanComponent.Effect.OpenSettings -> appSettingsLauncher.launch()
        is MarkdownDetailScanComponent.Effect.OpenNoCisBottomSheet -> noCisBottomSheet.value = true
        is MarkdownDetailScanComponent.Effect.OpenNoExpirationDateBottomSheet -> noExpirationBottomSheet.value =
            effect
    }
}
