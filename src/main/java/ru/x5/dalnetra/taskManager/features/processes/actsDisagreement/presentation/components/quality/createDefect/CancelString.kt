/*
 * Suspends to load the localized cancel label from the generated Compose resources of the
 * acts-disagreement feature.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.createDefect

import evmebex.features.processes.actsdisagreement.presentation.generated.resources.Res
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__cancel
import org.jetbrains.compose.resources.getString

/**
 * Reads through the resource API on every call, so the text follows the current locale and nothing
 * is cached here.
 */
internal suspend fun cancelString(): String {
    return getString(Res.string.features_processes_acts_disagreement__cancel)
}
