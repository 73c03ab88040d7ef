/*
 * Holds one task as the server sends it, decoded with kotlinx.serialization, where SerialName maps
 * the snake_case JSON keys onto camelCase properties.
 */
package ru.x5.mrm.reassign.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The timestamps updatedAt and deadline stay raw strings here, and TaskToEntityMapper turns them
 * into dates. The nullable fields are typeName, typeDescription, name, products and creator.
 */
@Serializable
data class TaskResponse(
    val id: String,
    @SerialName("type_code")
    val typeCode: String,
    @SerialName("type_name")
    val typeName: String?,
    @SerialName("type_description")
    val typeDescription: String?,
    @SerialName("updated_at")
    val updatedAt: String,
    val priority: Int,
    val deadline: String,
    @SerialName("short_description")
    val shortDescription: String,
    @SerialName("department")
    val departmentId: Int,
    val name: String?,
    @SerialName("items")
    val products: List<ProductResponse>?,
    val state: String,
    val creator: Int?,
    @SerialName("assigned_to")
    val assignedTo: Int
)
