/*
 * Describes one shelf-check statistic record for kotlinx.serialization, mapping snake_case JSON
 * keys to properties; every field except taskEvent is nullable.
 */
package ru.x5.mrm.statistic.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class StatisticCheckShelfResponse(
    @SerialName("task_event")
    val taskEvent: String,
    @SerialName("created_at")
    val createdAt: String?,
    @SerialName("assigned_to")
    val assignedTo: String?,
    val state: String?,
    @SerialName("left_over")
    val leftOver: Float?,
    val unit: String?,
)
