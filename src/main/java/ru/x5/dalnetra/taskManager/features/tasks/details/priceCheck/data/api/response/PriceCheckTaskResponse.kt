/*
 * Describes the JSON form of a price-check task for kotlinx.serialization, mapping snake_case keys
 * onto Kotlin properties and nesting assignee, progress and item objects.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.data.model.TaskAssigneeResponse

/**
 * Only id must be present; any other key may be absent from the payload, and its property then
 * takes the null default instead of failing decoding.
 */
@Serializable
data class PriceCheckTaskResponse(
    @SerialName("id")
    val id: String,
    @SerialName("type_code")
    val typeCode: String? = null,
    @SerialName("type_name")
    val typeName: String? = null,
    @SerialName("type_description")
    val typeDescription: String? = null,
    @SerialName("name")
    val name: String? = null,
    @SerialName("deadline")
    val deadline: String? = null,
    @SerialName("priority")
    val priority: String? = null,
    @SerialName("state")
    val state: String? = null,
    @SerialName("instruction")
    val instruction: String? = null,
    @SerialName("assignee")
    val assignee: TaskAssigneeResponse? = null,
    @SerialName("progress")
    val progress: PriceCheckProgressResponse? = null,
    @SerialName("items")
    val items: List<PriceCheckItemResponse>? = null
)
