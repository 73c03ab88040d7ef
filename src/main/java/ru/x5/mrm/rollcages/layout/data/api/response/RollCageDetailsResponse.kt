/*
 * Holds one roll cage's details as decoded from JSON by kotlinx.serialization, with its contents
 * as a list of RollCageItemResponse.
 */
package ru.x5.mrm.rollcages.layout.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Snake_case JSON keys map through SerialName, and the category3 key lands in ui3.
 */
@Serializable
class RollCageDetailsResponse(
    val id: String,
    val number: String?,
    @SerialName("department_id")
    val departmentId: Int,
    @SerialName("category3")
    val ui3: String,
    val status: String,
    @SerialName("occupancy_rate")
    val occupancyRate: Float?,
    @SerialName("days_on_stock")
    val daysOnStock: Int?,
    val items: List<RollCageItemResponse>,
)
