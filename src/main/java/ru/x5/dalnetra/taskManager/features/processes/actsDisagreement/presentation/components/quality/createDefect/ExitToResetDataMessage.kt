/*
 * Resolves the warning text about exiting and resetting entered data from the generated
 * acts-disagreement string resources.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.createDefect

import evmebex.features.processes.actsdisagreement.presentation.generated.resources.Res
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__exit_to_reset_data_message

import org.jetbrains.compose.resources.getString

/**
 * Like the other text helpers here, it suspends for the locale-aware resource lookup and returns
 * the resolved string.
 */
internal suspend fun exitToResetDataMessage(): String {
    return getString(Res.string.features_processes_acts_disagreement__exit_to_reset_data_message)
}
