/*
 * Decodes one planogram item from JSON via kotlinx.serialization.
 */
package ru.x5.mrm.planogramList.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Key photos fills photo; no field has a default, so every key must be present.
 */
@Serializable
class PlanogramItemResponse(
    val id: String,
    val plu: String,
    val name: String,
    val category: Int,
    @SerialName("merch_group_code") val merchGroupCode: String,
    @SerialName("merch_group_name") val merchGroupName: String,
    val unit: String,
    @SerialName("photos") val photo: ItemPhotoResponse
)
