/*
 * Holds one decoded JSON record whose snake_case keys come in before/after pairs for the same six
 * attributes, each mapped by @SerialName to a camelCase property.
 */
package ru.x5.mrm.planogramList.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable with no default, so a JSON null decodes to null, but an absent key
 * still fails decoding unless the Json instance is configured to allow it; as a plain class,
 * equality is by reference.
 */
@Serializable
class PlanogramPositionChangesResponse(
    @SerialName("merch_group_code_before")
    val merchGroupCodeBefore: String?,
    @SerialName("merch_group_code_after")
    val merchGroupCodeAfter: String?,
    @SerialName("segment_number_before")
    val segmentNumberBefore: Int?,
    @SerialName("segment_number_after")
    val segmentNumberAfter: Int?,
    @SerialName("shelf_number_before")
    val shelfNumberBefore: Int?,
    @SerialName("shelf_number_after")
    val shelfNumberAfter: Int?,
    @SerialName("position_number_before")
    val positionNumberBefore: Int?,
    @SerialName("position_number_after")
    val positionNumberAfter: Int?,
    @SerialName("face_count_before")
    val faceCountBefore: Int?,
    @SerialName("face_count_after")
    val faceCountAfter: Int?,
    @SerialName("display_style_before")
    val displayStyleBefore: String?,
    @SerialName("display_style_after")
    val displayStyleAfter: String?
)
