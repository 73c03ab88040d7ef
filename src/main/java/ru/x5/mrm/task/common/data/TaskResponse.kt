/*
 * Holds one task record for kotlinx.serialization, mapping snake_case JSON keys onto camelCase
 * properties and nesting product entries as ProductResponse objects.
 */
package ru.x5.mrm.task.common.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Timestamps stay raw strings, unparsed here; typeName, typeDescription, name, products and
 * creator are nullable, everything else requires a value.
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
    @SerialName("items") // Сериализуем в items
    val products: List<ProductResponse>?,
    val state: String,
    val creator: Int?,
    @SerialName("assigned_to")
    val assignedTo: Int
)
