/*
 * Resolves the localized confirm-arrival string from the acceptance resources and returns it
 * through a suspend helper.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletDetails

import evmebex.features.processes.acceptance.presentation.generated.resources.Res
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__confirm_arrival
import kotlinx.coroutines.CoroutineScope
import org.jetbrains.compose.resources.getString

/**
 * The CoroutineScope receiver is not used by the body; it only limits where the helper can be
 * called from.
 */
internal suspend fun CoroutineScope.confirmArrivalText() =
    getString(Res.string.features_acceptance__confirm_arrival)
