/*
 * Builds the counted-positions progress text by passing two format arguments to a generated
 * acceptance string resource.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.orderDetails

import evmebex.features.processes.acceptance.presentation.generated.resources.Res
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__one_from_other
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.orderDetails.OrderDetails

/**
 * The total is orderDetails.positions.size, so with counted 3 and 10 positions the resource gets
 * the arguments 3 and 10.
 */
internal suspend fun countedPositionsText(
    counted: Int,
    orderDetails: OrderDetails
): String =
    getString(Res.string.features_acceptance__one_from_other, counted, orderDetails.positions.size)
