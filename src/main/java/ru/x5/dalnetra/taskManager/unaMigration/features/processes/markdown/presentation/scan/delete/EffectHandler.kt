/*
 * Carries out the delete-scan screen's one-shot effects; OpenAppSettings calls the launcher.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.scan.delete

import ru.x5.dalnetra.platform.core.ui.utils.compose.settings.AppSettingsLauncher

internal suspend fun handleEffect(
    effect: MarkdownDetailScanDeleteComponent.Effect,
    appSettingsLauncher: AppSettingsLauncher
): Unit = when (effect) {
    MarkdownDetailScanDeleteComponent.Effect.OpenAppSettings -> {
        appSettingsLauncher.launch()
    }
}
