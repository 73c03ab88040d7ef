/*
 * Holds one roll cage record decoded from JSON by kotlinx.serialization, with the snake_case and
 * "category3" keys mapped onto differently named Kotlin properties.
 */
package ru.x5.mrm.rollcages.layout.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class RollCageResponse(
    val id: String,
    val number: String?,
    @SerialName("category3") val ui3: String?,
    val status: String,
    @SerialName("occupancy_rate") val occupancyRate: Float?,
    @SerialName("days_on_stock") val daysOnStock: Int?,
)
