/*
 * Maps a position's data matrix quantity response into MarkedAlcoholPositionInfo. It renames the
 * four counts and reduces the affordance list to one boolean.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.data.mapper

import ru.x5.dalnetra.taskManager.features.acceptance.data.api.model.IncomingPositionsNoTaxAlcoholDataMatrixQuantityResponse
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.markedAlcoholAcceptance.MarkedAlcoholPositionInfo

private const val AFFORDANCE_TAKE_OVER_QUANTITY = "take-over-quantity"

/**
 * The counts whose response names contain Tn fill the tn fields. scanDatamatrixQuantity becomes
 * acceptedWithDataMatrix, and withoutDatamatrixQuantity becomes acceptedWithoutDataMatrix.
 */
internal object MarkedAlcoholPositionInfoMapper {
    /**
     * availabilityToTakeOverQuantity is true only when the affordances list exists and holds this exact
     * string. A null list gives false.
     */
    operator fun invoke(response: IncomingPositionsNoTaxAlcoholDataMatrixQuantityResponse): MarkedAlcoholPositionInfo =
        MarkedAlcoholPositionInfo(
            tnWithDataMatrix = response.withDatamatrixTnQuantity,
            tnWithoutDataMatrix = response.withoutDatamatrixTnQuantity,
            acceptedWithDataMatrix = response.scanDatamatrixQuantity,
            acceptedWithoutDataMatrix = response.withoutDatamatrixQuantity,
            availabilityToTakeOverQuantity = response.affordances?.contains(AFFORDANCE_TAKE_OVER_QUANTITY)
                ?: false
        )
}
