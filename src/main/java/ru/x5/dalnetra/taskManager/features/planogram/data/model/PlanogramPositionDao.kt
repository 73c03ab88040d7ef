/*
 * Describes one product placement on a planogram shelf, deserialized by kotlinx.serialization from
 * snake_case JSON keys.
 */
package ru.x5.dalnetra.taskManager.features.planogram.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so each key must appear in the JSON.
 */
@Serializable
class PlanogramPositionDao (
    val plu: String,
    @SerialName("face_width") val faceWidth: Int,
    @SerialName("face_height") val faceHeight: Int,
    @SerialName("shelf_number") val shelfNumber: Int,
    @SerialName("actual_number") val actualNumber: Int,
    @SerialName("merchstyle") val merchStyle: String,
)
