package ru.x5.mrm.layout.data.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only groupCode has a default, so a response missing any other field fails to decode.
 */
@Serializable
class ItemResponse(
    val id: String,
    val plu: String,
    val name: String,
    val category: Int,
    val photos: Photos?,
    val unit: String,
    @SerialName("merch_group_code") val groupCode: String? = null,
    val status: Int
)
