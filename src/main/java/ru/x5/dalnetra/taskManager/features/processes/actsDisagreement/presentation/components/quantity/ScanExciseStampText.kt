/*
 * Loads the localized excise-stamp scanning prompt from Compose resources, and suspends because
 * getString reads string resources asynchronously for the current environment.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity

import evmebex.features.processes.actsdisagreement.presentation.generated.resources.Res
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__scan_excise_stamp
import org.jetbrains.compose.resources.getString

internal suspend fun scanExciseStampText(): String {
    return getString(Res.string.features_processes_acts_disagreement__scan_excise_stamp)
}
