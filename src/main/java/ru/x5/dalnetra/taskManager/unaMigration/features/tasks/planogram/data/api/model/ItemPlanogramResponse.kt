/*
 * Catalog layouts of one item: JSON itemId maps to article and layouts to planograms, which stays
 * empty when the key is absent.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ItemPlanogramResponse(
    @SerialName("itemId") val article: String,
    @SerialName("layouts") val planograms: List<PlanogramDetailResponse> = emptyList()
)
