/*
 * Reads the localized fields filling error message from the generated Compose string resources.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.detailsEdit

import evmebex.features.processes.actsdisagreement.presentation.generated.resources.Res
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_acts_disagreement_details_edit__fields_filling_error_message

import org.jetbrains.compose.resources.getString

/**
 * getString suspends while the resource is loaded, so this must be called from a coroutine.
 */
internal suspend fun requiredFieldsErrorMessage(): String = getString(Res.string.features_acts_disagreement_details_edit__fields_filling_error_message)
