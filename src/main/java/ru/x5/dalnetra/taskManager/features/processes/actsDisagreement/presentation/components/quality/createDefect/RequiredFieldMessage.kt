/*
 * Loads the localized required-field text from Compose resources; it suspends because getString
 * reads the string for the current locale.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.createDefect

import evmebex.features.processes.actsdisagreement.presentation.generated.resources.Res
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__required_field
import org.jetbrains.compose.resources.getString

internal suspend fun requiredFieldMessage(): String {
    return getString(Res.string.features_processes_acts_disagreement__required_field)
}
