/*
 * Suspends while it loads the localized features_acceptance__plu template and returns it formatted
 * with the plu value of the given position.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.orderDetails

import evmebex.features.processes.acceptance.presentation.generated.resources.Res
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__plu
import org.jetbrains.compose.resources.getString

import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.orderDetails.Position

/**
 * The position's plu is the only format argument, so it fills the template's placeholder.
 */
internal suspend fun positionPluString(position: Position) = getString(Res.string.features_acceptance__plu, position.plu)
