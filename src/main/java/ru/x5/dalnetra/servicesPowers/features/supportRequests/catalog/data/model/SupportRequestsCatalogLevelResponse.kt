/*
 * Decodes one catalog entry from JSON via kotlinx.serialization; parent_id and has_child accept
 * null, and an absent text key leaves blockedText null.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SupportRequestsCatalogLevelResponse(
    @SerialName("id") val id: Int,
    @SerialName("parent_id") val parentId: Int?,
    @SerialName("name") val name: String,
    @SerialName("has_child") val hasChild: Boolean?,
    @SerialName("text") val blockedText: String? = null
)
