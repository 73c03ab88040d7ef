/*
 * Holds four nullable Long counts and a nullable list of affordance strings, mapped to and from
 * JSON by kotlinx.serialization; every field accepts null.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.data.api.model

import kotlinx.serialization.Serializable

@Serializable
internal class IncomingPositionsNoTaxAlcoholDataMatrixQuantityResponse(
    val withoutDatamatrixTnQuantity: Long?,
    val withDatamatrixTnQuantity: Long?,
    val withoutDatamatrixQuantity: Long?,
    val scanDatamatrixQuantity: Long?,
    val affordances: List<String>?,
)
