/*
 * Serializable segment pairing a number with its position responses, decoded by
 * kotlinx.serialization.
 */
package ru.x5.mrm.planogram.placement.data.api.response

import kotlinx.serialization.Serializable

@Serializable
class SegmentResponse(
    val number: Int,
    val positions: List<PositionResponse>
)
