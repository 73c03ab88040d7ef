package ru.x5.mrm.gk.model.incomings

import kotlinx.serialization.Serializable

/**
 * DataMatrix counts of a no-tax alcohol position: expected with and without DataMatrix (per
 * transport unit and overall), scanned so far, and the allowed next actions.
 */
@Serializable
class IncomingPositionsNoTaxAlcoholDataMatrixQuantityResponse(
    val withoutDatamatrixTnQuantity: Long?,
    val withDatamatrixTnQuantity: Long?,
    val withoutDatamatrixQuantity: Long?,
    val scanDatamatrixQuantity: Long?,
    val affordances: List<String>?,
)
