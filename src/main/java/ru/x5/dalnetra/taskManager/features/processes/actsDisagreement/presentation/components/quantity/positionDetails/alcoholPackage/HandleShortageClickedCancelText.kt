/*
 * Resolves the localized cancel label from the generated Compose resources for
 * DefaultAlcoholPackagePositionDetailsComponent.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.alcoholPackage

import evmebex.features.processes.actsdisagreement.presentation.generated.resources.Res
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__cancel

import org.jetbrains.compose.resources.getString

/**
 * getString suspends while it reads the resource, so this extension can only be called from a
 * coroutine.
 */
internal suspend fun DefaultAlcoholPackagePositionDetailsComponent.handleShortageClickedCancelText(): String =
    getString(
        Res.string.features_processes_acts_disagreement__cancel,
    )
