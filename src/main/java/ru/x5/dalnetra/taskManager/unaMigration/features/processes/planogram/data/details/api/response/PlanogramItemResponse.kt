/*
 * Holds one planogram item decoded by kotlinx.serialization from JSON, mapping snake_case keys to
 * properties and nesting its photo data.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.data.details.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails when any key is missing; the "photos" key decodes
 * into a single ItemPhotoResponse.
 */
@Serializable
class PlanogramItemResponse(
    val id: String,
    val plu: String,
    val name: String,
    val category: Int,
    @SerialName("merch_group_code")
    val merchGroupCode: String,
    @SerialName("merch_group_name")
    val merchGroupName: String,
    val unit: String,
    @SerialName("photos")
    val photo: ItemPhotoResponse
)
