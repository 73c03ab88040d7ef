/*
 * Holds one item decoded from JSON by kotlinx.serialization, including optional photo data.
 */
package ru.x5.mrm.task.planogram.v2.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The merch group fields read snake_case JSON keys and may be null.
 */
@Serializable
class ItemResponse(
    val id: String,
    val plu: String,
    val name: String,
    val category: Int,
    val photos: PhotosResponse?,
    val unit: String,
    @SerialName("merch_group_code") val merchGroupCode: String?,
    @SerialName("name_merch_group") val merchGroupName: String?
)
