/*
 * Serializable task item; JSON keys category and status_dto fill categoryId and subTaskType, while
 * other properties use their own names.
 */
package ru.x5.mrm.shopEquipmentTask.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class EquipmentTaskItemResponse(
        val id: String,
        val name: String,
        @SerialName("category") val categoryId: Int,
        val photo: String?,
        val plu: String,
        val unit: String,
        val quantity: Float,
        @SerialName("status_dto") val subTaskType: Int)
