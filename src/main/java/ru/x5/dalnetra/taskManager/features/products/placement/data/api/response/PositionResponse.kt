/*
 * Holds one product position on a shelf, decoded from JSON whose snake_case keys map onto these
 * Kotlin properties.
 */
package ru.x5.dalnetra.taskManager.features.products.placement.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails if any of the six keys is missing; "plu" is read
 * under its own name.
 */
@Serializable
class PositionResponse(
    @SerialName("item_id")
    val id: String,
    val plu: String,
    @SerialName("face_width")
    val faceWidth: Int,
    @SerialName("face_height")
    val faceHeight: Int,
    @SerialName("shelf_number")
    val shelfNumber: Int,
    @SerialName("actual_number")
    val actualNumber: Int
)
