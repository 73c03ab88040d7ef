/*
 * Resolves the localized cancel label from the generated Compose resources; it suspends because
 * getString loads the string for the current locale.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.alcoholPackage

import evmebex.features.processes.actsdisagreement.presentation.generated.resources.Res
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__cancel

import org.jetbrains.compose.resources.getString

internal suspend fun cancelText(): String = getString(Res.string.features_processes_acts_disagreement__cancel)
