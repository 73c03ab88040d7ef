/*
 * Offers the localized confirm label in two forms, an invokable class instance and a top-level
 * suspend function, and both read the same resource.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.alcoholPackage

import evmebex.features.processes.actsdisagreement.presentation.generated.resources.Res
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__confirm
import org.jetbrains.compose.resources.getString

internal class ConfirmText {
    suspend operator fun invoke(): String = getString(Res.string.features_processes_acts_disagreement__confirm)
}

/**
 * Returns the same string as calling ConfirmText().
 */
internal suspend fun confirmText(): String = getString(Res.string.features_processes_acts_disagreement__confirm)
