/*
 * Holds one task decoded from JSON by kotlinx.serialization, mapping snake_case keys to Kotlin
 * properties and nesting the task's comments as CommentResponse items.
 */
package ru.x5.mrm.regularTasks.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.x5.mrm.comments.data.model.CommentResponse

/**
 * No property has a default, so each key must be present; only creator and instruction may be
 * null. Timestamps and deadline stay unparsed strings.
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
    val comments: List<CommentResponse>
)
