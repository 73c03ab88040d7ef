/*
 * Holds one statistics item decoded with kotlinx.serialization; only plu is required, and
 * SerialName maps snake_case JSON keys to camelCase properties.
 */
package ru.x5.mrm.statistic.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class StatisticItemResponse(
	val plu: String,
	val name: String?,
	val photos: PhotosResponse?,
	val subtype: String?,
	val quantity: Float?,
	@SerialName("status_shelf")
	val statusShelf: Int?,
	@SerialName("left_over")
	val leftOver: Float?,
	val unit: String?,
	@SerialName("left_over_detected")
	val leftOverDetected: Boolean?
)
