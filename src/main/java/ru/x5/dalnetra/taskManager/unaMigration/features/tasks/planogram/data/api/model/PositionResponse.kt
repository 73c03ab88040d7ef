/*
 * Decodes one planogram position with kotlinx.serialization, mapping snake_case JSON keys to
 * Kotlin property names through @SerialName.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Some keys differ from the property names beyond casing: "item" fills itemId and "item_count"
 * fills itemsNumber. The last six properties are nullable and accept JSON null.
 */
@Serializable
class PositionResponse(
    val id: String,
    val number: Int,
    @SerialName("actual_number")
    val actualNumber: Int,
    @SerialName("item")
    val itemId: String,
    val status: Int,
    @SerialName("merch_group_code")
    val merchGroupCode: String?,
    @SerialName("face_width")
    val faceWidth: Int?,
    @SerialName("face_height")
    val faceHeight: Int?,
    @SerialName("face_depth")
    val faceDepth: Int?,
    @SerialName("item_count")
    val itemsNumber: Int?,
    @SerialName("display_style")
    val displayStyle: String?
)
