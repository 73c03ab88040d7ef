/*
 * Holds one position decoded from JSON by kotlinx.serialization, with @SerialName mapping
 * snake_case keys onto the property names.
 */
package ru.x5.mrm.task.planogram.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The key item maps to itemId and item_count maps to itemsNumber; the non-null fields reject a
 * JSON null during decoding.
 */
@Serializable
class PositionResponse(

    val id: String,
    val number: Int,
    @SerialName("actual_number") val actualNumber: Int,
    @SerialName("item") val itemId: String,
    val status: Int,
    @SerialName("merch_group_code") val merchGroupCode: String?,

    @SerialName("face_width") val faceWidth: Int?,
    @SerialName("face_height") val faceHeight: Int?,
    @SerialName("face_depth") val faceDepth: Int?,
    @SerialName("item_count") val itemsNumber: Int?,
    @SerialName("display_style") val displayStyle: String?
)
