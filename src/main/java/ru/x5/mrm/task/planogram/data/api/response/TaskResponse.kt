/*
 * Describes the JSON shape of one task for kotlinx.serialization, mapping snake_case keys to
 * properties and nesting a planogram, its items and comments.
 */
package ru.x5.mrm.task.planogram.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.x5.mrm.comments.data.model.CommentResponse

/**
 * No property has a default, so every key must appear in the JSON; creator and instruction may be
 * null but not missing. Timestamps and deadline stay raw strings.
 */
@Serializable
class TaskResponse(
    val id: String,
    @SerialName("type_code")
    val typeCode: String,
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
    val comments: List<CommentResponse>,
)
