/*
 * Converts a no-tax-alcohol data-matrix quantity response into MarkedAlcoholPositionInfo, copying
 * the counters unchanged and deriving the take-over flag from the response's affordances.
 */
package ru.x5.mrm.acceptance.domain.markedAlcoholAcceptance

import ru.x5.mrm.gk.model.incomings.IncomingPositionsNoTaxAlcoholDataMatrixQuantityResponse

private const val AFFORDANCE_TAKE_OVER_QUANTITY = "take-over-quantity"

/**
 * A stateless singleton that implements a function type, so it can be passed wherever such a
 * mapping function is expected, e.g. list.map(MarkedAlcoholPositionInfoMapper).
 */
object MarkedAlcoholPositionInfoMapper :
    (IncomingPositionsNoTaxAlcoholDataMatrixQuantityResponse) -> MarkedAlcoholPositionInfo {
    /**
     * Null counters stay null, and the accepted-with-data-matrix value comes from the scanned
     * count; the flag is false when affordances is null or lacks take-over-quantity.
     */
    override fun invoke(response: IncomingPositionsNoTaxAlcoholDataMatrixQuantityResponse) =
        MarkedAlcoholPositionInfo(
            tnWithDataMatrix = response.withDatamatrixTnQuantity,
            tnWithoutDataMatrix = response.withoutDatamatrixTnQuantity,
            acceptedWithDataMatrix = response.scanDatamatrixQuantity,
            acceptedWithoutDataMatrix = response.withoutDatamatrixQuantity,
            availabilityToTakeOverQuantity = response.affordances?.contains(
                AFFORDANCE_TAKE_OVER_QUANTITY
            ) ?: false
        )
}
