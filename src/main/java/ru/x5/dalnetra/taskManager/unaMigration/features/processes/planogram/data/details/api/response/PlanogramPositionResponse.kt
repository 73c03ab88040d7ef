/*
 * Holds one planogram position decoded by kotlinx.serialization, with snake_case JSON keys mapped
 * to camelCase properties through SerialName and the nested changes object decoded as its own
 * response type.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.data.details.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * displayStyle is the only nullable property; every other property has no default, so its key must
 * be present for decoding to succeed.
 */
@Serializable
class PlanogramPositionResponse(
    val id: String,
    @SerialName("shelf_number") val shelfNumber: Int,
    @SerialName("merch_group_code") val merchGroupCode: String,
    val number: Int,
    @SerialName("face_width") val faceWidth: Int,
    @SerialName("face_height") val faceHeight: Int,
    @SerialName("face_depth") val faceDepth: Int,
    @SerialName("item_count") val itemCount: Int,
    @SerialName("display_style") val displayStyle: String?,
    @SerialName("actual_number") val actualNumber: Int,
    val status: Int,
    val item: String,
    val changes: PlanogramPositionChangesResponse,
)
