/*
 * Holds deserialized quantities for a markable alcohol position, split by whether items have
 * datamatrix codes, plus affordance strings; every field is nullable.
 */
package ru.x5.aura.mgk.features.incomings.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON keys come from the SerialName values, not the property names.
 */
@Serializable
data class MarkableAlcoholPositionWithoutCisInfoResponse(
    @SerialName("withoutDatamatrixTnQuantity") val withoutCisTargetQuantity: Double?,
    @SerialName("withoutDatamatrixQuantity") val withoutCisCorrectedQuantity: Double?,
    @SerialName("withDatamatrixTnQuantity") val targetQuantity: Double?,
    @SerialName("scanDatamatrixQuantity") val scannedQuantity: Double?,
    val affordances: List<String>?,
)
