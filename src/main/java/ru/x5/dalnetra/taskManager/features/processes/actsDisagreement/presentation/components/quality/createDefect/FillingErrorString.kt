/*
 * Suspends to load the localized message for the field-filling error from the generated Compose
 * resources of this feature.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.createDefect

import evmebex.features.processes.actsdisagreement.presentation.generated.resources.Res
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__fields_filling_error_message
import org.jetbrains.compose.resources.getString

/**
 * Resolves the string on each call, with no caching, so the text matches the active locale.
 */
internal suspend fun fillingErrorString(): String {
    return getString(Res.string.features_processes_acts_disagreement__fields_filling_error_message)
}
