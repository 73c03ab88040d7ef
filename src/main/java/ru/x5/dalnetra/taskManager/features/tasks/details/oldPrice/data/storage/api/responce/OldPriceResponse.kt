/*
 * Describes one task record in JSON for kotlinx.serialization, mapping its snake_case keys to
 * camelCase properties, for example "items" to products and "department" to departmentId, and
 * decoding each nested item through ProductResponse.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.data.storage.api.responce

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default value, so every key must be present in the JSON. Only typeName,
 * typeDescription, instruction and creator accept null. Dates such as deadline stay unparsed
 * strings.
 */
@Serializable
class OldPriceResponse(
    @SerialName("id")
    val id: String,
    @SerialName("name")
    val name: String,
    @SerialName("type_name")
    val typeName: String?,
    @SerialName("type_description")
    val typeDescription: String?,
    @SerialName("type_code")
    val typeCode: String,
    @SerialName("priority")
    val priority: Int,
    @SerialName("deadline")
    val deadline: String,
    @SerialName("updated_at")
    val updatedAt: String,
    @SerialName("created_at")
    val createdAt: String,
    @SerialName("short_description")
    val shortDescription: String,
    @SerialName("full_description")
    val fullDescription: String,
    @SerialName("state")
    val state: String,
    @SerialName("department")
    val departmentId: Int,
    @SerialName("instruction")
    val instruction: String?,
    @SerialName("items")
    val products: List<ProductResponse>,
    @SerialName("assigned_to")
    val assignedTo: Int,
    @SerialName("creator")
    val creator: Int?,
)
