/*
 * Holds one planogram item from the API, decoded with kotlinx.serialization; SerialName maps the
 * snake_case merch group keys.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Fields without defaults are required, so JSON lacking id, plu, name, category, unit or photos
 * fails to decode.
 */
@Serializable
class ItemResponse(
    val id: String,
    val plu: String,
    val name: String,
    val category: Int,
    val photos: PhotosResponse?,
    val unit: String,
    @SerialName("merch_group_code")
    val merchGroupCode: String?,
    @SerialName("name_merch_group")
    val merchGroupName: String?,
)
