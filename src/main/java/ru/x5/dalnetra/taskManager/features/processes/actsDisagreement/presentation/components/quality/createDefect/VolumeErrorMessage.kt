/*
 * Returns the localized volume error text from the generated Compose resources; it must be called
 * from a coroutine because getString suspends.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.createDefect

import evmebex.features.processes.actsdisagreement.presentation.generated.resources.Res
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__volume_error_message
import org.jetbrains.compose.resources.getString

internal suspend fun volumeErrorMessage(): String {
    return getString(Res.string.features_processes_acts_disagreement__volume_error_message)
}
