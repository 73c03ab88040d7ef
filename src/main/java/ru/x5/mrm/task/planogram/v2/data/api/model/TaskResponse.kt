/*
 * Describes the JSON shape of a planogram task for kotlinx.serialization, mapping snake_case keys
 * to properties and decoding the nested planogram, items and comments through their own
 * serializable types.
 */
package ru.x5.mrm.task.planogram.v2.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.x5.mrm.comments.data.model.CommentResponse

/**
 * No property has a default value, so decoding fails when a non-null key is missing; timestamps
 * and the deadline stay raw strings, not parsed dates.
 */
@Serializable
internal class TaskResponse(
    val id: String,
    @SerialName("type_code") val typeCode: String,
    @SerialName("type_name") val typeName: String?,
    @SerialName("type_description") val typeDescription: String?,
    @SerialName("created_at") val createdAt: String,
    @SerialName("updated_at") val updatedAt: String,
    val priority: Int,
    val deadline: String,
    val name: String,
    @SerialName("short_description") val shortDescription: String,
    @SerialName("full_description") val fullDescription: String,
    val state: String,
    val creator: Int?,
    @SerialName("assigned_to") val assignedTo: Int,
    val department: Int,
    val instruction: String?,
    val planogram: PlanogramResponse,
    val items: List<ItemResponse>,
    val comments: List<CommentResponse>
)
