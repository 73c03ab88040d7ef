/*
 * Describes one expiration-date task, with its nested item list, in a shape kotlinx.serialization
 * can encode and decode.
 */
package ru.x5.mrm.expirationDate.data.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName maps the snake_case keys to these properties. The timestamps and deadline are kept as
 * unparsed strings. Only the properties typed nullable accept null, and none has a default, so
 * decoding fails when a key is missing.
 */
@Serializable
data class ExpirationDateTaskResponse(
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
    val items: List<ExpirationDateTaskItemResponse>
)
