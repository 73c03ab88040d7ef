/*
 * Holds one store group decoded by kotlinx.serialization, with snake_case JSON keys mapped onto
 * properties and the name key read into title.
 */
package ru.x5.dalnetra.analytics.health.data.cluster.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so a JSON object missing any of these keys fails to decode.
 */
@Serializable
data class StoreGroupApiModel(
    val id: Int,
    @SerialName("mrm_id") val mrmId: Int,
    @SerialName("name") val title: String,
    @SerialName("group_type") val groupType: String,
    @SerialName("is_deleted") val deleted: Boolean,
    @SerialName("commercial_network") val commercialNetwork: String,
    @SerialName("parent_id") val parentId: Int,
)
