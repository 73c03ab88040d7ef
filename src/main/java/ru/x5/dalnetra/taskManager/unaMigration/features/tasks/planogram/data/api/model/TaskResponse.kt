/*
 * Holds a planogram task as decoded by kotlinx.serialization, mapping the snake_case JSON keys
 * onto Kotlin properties and nesting the planogram, its items and its comments.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.aura.common.features.taskComments.data.api.response.CommentResponse

/**
 * No property has a default value, so under the default Json configuration every key must be
 * present, and only the four nullable ones accept null; the timestamps and deadline are kept as
 * raw strings.
 */
@Serializable
class TaskResponse(
    val id: String,
    @SerialName("type_code")
    val typeCode: String,
    @SerialName("type_name")
    val typeName: String?,
    @SerialName("type_description")
    val typeDescription: String?,
    @SerialName("created_at")
    val createdAt: String,
    @SerialName("updated_at")
    val updatedAt: String,
    val priority: Int,
    val deadline: String,
    val name: String,
    @SerialName("short_description")
    val shortDescription: String,
    @SerialName("full_description")
    val fullDescription: String,
    val state: String,
    val creator: Int?,
    @SerialName("assigned_to")
    val assignedTo: Int,
    val department: Int,
    val instruction: String?,
    val planogram: PlanogramResponse,
    val items: List<ItemResponse>,
    val comments: List<CommentResponse>
)
