/*
 * Serializable request body reporting a product's shelf status and counted stock under snake_case
 * JSON keys.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * absentInGk defaults to null, so callers may leave it out.
 */
@Serializable
data class TopTaskProductPatchRequest(
    @SerialName("status_shelf") val statusShelf: Int,
    @SerialName("actual_stock") val actualStock: Float,
    @SerialName("absent_in_gk") val absentInGk: Boolean? = null
)
