/*
 * Serialized JSON body carrying a store's happiness index and the time it was updated, each of
 * which may be null.
 */
package ru.x5.una.features.statistics.happinessIndex.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal class HappinessIndexResponse(
    @SerialName("happiness_index")
    val happinessIndex: Float?,
    @SerialName("updated_at")
    val updatedAt: String?
)
