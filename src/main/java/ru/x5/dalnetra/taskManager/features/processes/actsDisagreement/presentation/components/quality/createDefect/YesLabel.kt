/*
 * Resolves the localized "yes" label from the generated acts-disagreement string resources.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.createDefect

import evmebex.features.processes.actsdisagreement.presentation.generated.resources.Res
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__yes

import org.jetbrains.compose.resources.getString

/**
 * It is the counterpart of noLabel and suspends in the same way while getString loads the text for
 * the current locale.
 */
internal suspend fun yesLabel(): String {
    return getString(Res.string.features_processes_acts_disagreement__yes)
}
