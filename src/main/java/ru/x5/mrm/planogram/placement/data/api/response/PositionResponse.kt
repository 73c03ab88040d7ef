/*
 * Kotlinx-serialization model of one product position mapping snake_case JSON keys to properties,
 * with item_id read into id; the four integer fields have no defaults, so each must appear in the
 * JSON.
 */
package ru.x5.mrm.planogram.placement.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class PositionResponse(
    @SerialName("item_id") val id: String,
    val plu: String,
    @SerialName("face_width") val faceWidth: Int,
    @SerialName("face_height") val faceHeight: Int,
    @SerialName("shelf_number") val shelfNumber: Int,
    @SerialName("actual_number") val actualNumber: Int
)
