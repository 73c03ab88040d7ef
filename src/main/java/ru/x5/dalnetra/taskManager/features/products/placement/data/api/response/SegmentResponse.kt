/*
 * Decodes one numbered segment and its positions, each decoded as a PositionResponse.
 */
package ru.x5.dalnetra.taskManager.features.products.placement.data.api.response

import kotlinx.serialization.Serializable

@Serializable
class SegmentResponse(
    val number: Int,
    val positions: List<PositionResponse>,
)
