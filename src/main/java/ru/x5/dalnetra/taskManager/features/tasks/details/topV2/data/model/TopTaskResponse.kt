/*
 * Decodes a task's JSON payload with kotlinx.serialization, with SerialName mapping the snake_case
 * keys to properties. Each entry of items becomes a ProductResponse, and a product's photos become
 * a PhotosResponse holding two image strings.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.data.model.TaskAssigneeResponse

/**
 * A missing department, instruction or gk_request_items_batch_size decodes as null, and missing
 * items as an empty list. Every other key, assignee included, has no default, so a default Json
 * decoder rejects input that lacks it.
 */
@Serializable
data class TopTaskResponse(
    @SerialName("id")
    val id: String,
    @SerialName("priority")
    val priority: String,
    @SerialName("deadline")
    val deadline: String,
    @SerialName("short_description")
    val shortDescription: String,
    @SerialName("state")
    val state: String,
    @SerialName("department")
    val department: String? = null,
    @SerialName("instruction")
    val instruction: String? = null,
    @SerialName("items")
    val productResponses: List<ProductResponse> = emptyList(),
    @SerialName("system_code")
    val taskSystemCode: String,
    @SerialName("assignee")
    val assignee: TaskAssigneeResponse?,
    @SerialName("gk_request_items_batch_size")
    val itemsBatchSize: Int? = null
) {
    /**
     * One entry of items, whose id is read from the id_in_native_system key. statusShelf and
     * absentInGk accept null, while onDto and isLocalInventoryAllowed need a JSON boolean.
     */
    @Serializable
    data class ProductResponse(
        @SerialName("id_in_native_system")
        val id: String,
        @SerialName("plu")
        val plu: String,
        @SerialName("name")
        val name: String,
        @SerialName("photos")
        val photos: PhotosResponse?,
        @SerialName("unit")
        val unit: String,
        @SerialName("status_shelf")
        val statusShelf: Int?,
        @SerialName("absent_in_gk")
        val absentInGk: Boolean?,
        @SerialName("on_dto")
        val onDto: Boolean,
        @SerialName("is_local_inventory_allowed")
        val isLocalInventoryAllowed: Boolean
    ) {
        /**
         * Either image field may be null, and the product's photos object may itself be null.
         */
        @Serializable
        data class PhotosResponse(
            @SerialName("thumbnail")
            val thumbnail: String?,
            @SerialName("full_size")
            val fullSize: String?
        )
    }
}
