/*
 * Resolves the localized "no" label from the generated acts-disagreement string resources.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.createDefect

import evmebex.features.processes.actsdisagreement.presentation.generated.resources.Res
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__no

import org.jetbrains.compose.resources.getString

/**
 * It suspends while getString loads the text for the current locale, so it must be called from a
 * coroutine.
 */
internal suspend fun noLabel(): String {
    return getString(Res.string.features_processes_acts_disagreement__no)
}
