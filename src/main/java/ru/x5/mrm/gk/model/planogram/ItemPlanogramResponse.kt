/*
 * Serializable response that pairs an item's itemId with its list of layouts.
 */
package ru.x5.mrm.gk.model.planogram

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * If layouts is absent from the input, planograms defaults to an empty list.
 */
@Serializable
class ItemPlanogramResponse(
    @SerialName("itemId") val article: String,
    @SerialName("layouts") val planograms: List<PlanogramResponse> = emptyList()
)
