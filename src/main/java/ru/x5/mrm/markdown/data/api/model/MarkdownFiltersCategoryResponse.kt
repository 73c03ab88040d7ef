/*
 * One filter category as decoded by kotlinx.serialization. Its keys mix snake_case and camelCase,
 * so each SerialName must match the server's key exactly.
 */
package ru.x5.mrm.markdown.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class MarkdownFiltersCategoryResponse (
    @SerialName("category_id")
    val categoryId: Int,
    @SerialName("merchandiseGroupUI2Id")
    val merchGroupCode : String,
    @SerialName("merchandiseGroupUI2Name")
    val merchGroupName: String,
    @SerialName("assigned_to_employee")
    val assignedToEmployee: Boolean
)
