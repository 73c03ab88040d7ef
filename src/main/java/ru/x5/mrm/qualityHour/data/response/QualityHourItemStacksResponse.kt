/*
 * Holds the list of quality-hour item stacks decoded from the JSON key item_stacks.
 */
package ru.x5.mrm.qualityHour.data.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The item_stacks key is required, so decoding fails when it is absent.
 */
@Serializable
class QualityHourItemStacksResponse(
    @SerialName("item_stacks") val itemStacks: List<QualityHourItemStackResponse>
)
