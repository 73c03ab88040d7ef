/*
 * Deserializable planogram position; @SerialName maps snake_case JSON keys to camelCase
 * properties, and the JSON key "item" is read into itemId.
 */
package ru.x5.mrm.task.planogram.v2.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal class PositionResponse(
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
