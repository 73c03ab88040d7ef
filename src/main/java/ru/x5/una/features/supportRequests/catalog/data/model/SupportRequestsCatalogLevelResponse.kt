/*
 * Describes one catalog level decoded from JSON, mapping snake_case keys to fields.
 */
package ru.x5.una.features.supportRequests.catalog.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Null parent_id or has_child values decode as null, and a missing text key leaves blockedText
 * null.
 */
@Serializable
data class SupportRequestsCatalogLevelResponse(
    val id: Int,
    @SerialName("parent_id")
    val parentId: Int?,
    val name: String,
    @SerialName("has_child")
    val hasChild: Boolean?,
    @SerialName("text")
    val blockedText: String? = null,
)
