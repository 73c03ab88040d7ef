/*
 * Decodes one item from API JSON, including nested photos that may be null.
 */
package ru.x5.mrm.task.planogram.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ItemResponse (
    val id: String,
    val plu: String,
    val name: String,
    val category: Int,
    val photos: PhotosResponse?,
    val unit: String,
    @SerialName(value = "merch_group_code")
    val merchGroupCode: String?,
    @SerialName(value = "name_merch_group")
    val merchGroupName: String?
)
